/*
 * Click handler for the popup's blank area. It dismisses the trade popup if it is showing, and the
 * dismiss listener then resets the arrow icon.
 */
package app.home.affiliates;

import android.view.View;

import com.garrario.module_home.activity.enterprise.BrandActivity;

public final class BrandPopupHideClick implements View.OnClickListener {
    public final BrandActivity activity;

    public BrandPopupHideClick(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
