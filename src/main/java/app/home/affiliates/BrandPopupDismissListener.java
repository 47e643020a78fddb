/*
 * Restores the down arrow icon when the trade popup closes, replacing the up arrow that
 * BrandTabSelectListener sets while the popup is shown.
 */
package app.home.affiliates;

import android.widget.PopupWindow;

import cn.rongcloud.im.R;

import com.garrario.module_home.activity.enterprise.BrandActivity;

public final class BrandPopupDismissListener implements PopupWindow.OnDismissListener {
    public final BrandActivity activity;

    public BrandPopupDismissListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.downArrowImage.setImageResource(R.mipmap.ic_down_arrow_3);
    }
}
