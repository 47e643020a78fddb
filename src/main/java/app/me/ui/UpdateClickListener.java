/*
 * When the version row is tapped while an update is available, opens a two-button confirm dialog
 * and passes an OpenMarketAction for the settings fragment as its action.
 */
package app.me.ui;

import android.view.View;

import app.attrs.AppUtils;
import app.shop.web.CommonUtils;

import cn.rongcloud.im.R;

public class UpdateClickListener implements View.OnClickListener {

    public final AppVersionObserver observer;

    public UpdateClickListener(AppVersionObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View view) {
        final SettingFragment fragment = observer.fragment;
        int defaultValue = SettingFragment.DEFAULT_VALUE;
        // The message text comes from the app context's resources, while the button labels come
        // from the fragment.
        CommonUtils.showTwoButtonDialog(fragment.getActivity(), "更新", AppUtils.sAppContext.getString(R.string.confirm_to_market), fragment.getString(R.string.base_OK), fragment.getString(R.string.text_cancel),
                new OpenMarketAction(fragment));
    }
}
