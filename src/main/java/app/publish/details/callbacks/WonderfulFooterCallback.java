/*
 * Runs once the review page's HTML has loaded and appends the organization footer under the web
 * content. The footer is built from JSON cached in shared preferences under key_org_footer_info.
 */
package app.publish.details.callbacks;

import android.text.TextUtils;
import android.view.View;

import app.common.JsonUtils;
import app.common.PreferenceStore;
import app.ui.widget2.FooterView;
import app.shop.web.CommonUtils;

import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_publish.activity.details.WonderfulDetailsActivity;

public final class WonderfulFooterCallback implements CommonUtils.OnFinishListener {
    public final WonderfulDetailsActivity activity;

    public WonderfulFooterCallback(WonderfulDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void finish() {
        String json = PreferenceStore.getInstance().preferences.getString("key_org_footer_info", "");
        // With no cached JSON, or a null parse result, nothing is added.
        if (!TextUtils.isEmpty(json)) {
            HeadFootBean headFootBean = JsonUtils.fromJson(json, HeadFootBean.class);
            if (headFootBean != null) {
                FooterView footerView = new FooterView();
                // Bind data to footer view
                footerView.bind(headFootBean.getFooter());
                // The global-style flag is set before applyBackground is called, so that call sees
                // it.
                footerView.useGlobalStyle = true;
                footerView.applyBackground();
                View view = footerView.rootView;
                // Each call to finish adds another footer view to webRoot.
                activity.webRoot.addView(view);
            }
        }
    }
}
