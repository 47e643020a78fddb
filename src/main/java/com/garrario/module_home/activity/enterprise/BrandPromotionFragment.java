/*
 * Hosts a brand promotion web page inside a BaseAgentFragment and takes the page address from the
 * routed url extra. ARouter injection runs in onCreate after the superclass call, and
 * getCookieDomain returns that address with a millisecond timestamp query parameter appended.
 */
package com.garrario.module_home.activity.enterprise;

import com.garrario.module_publish.widget.dragtoplayout.Logger;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.web.BaseAgentFragment;

import io.rong.imkit.R;

@Route(path = "/home/BRAND_PROMOTION")
public class BrandPromotionFragment extends BaseAgentFragment {

    @Autowired
    public String url;

    @Override
    public ViewGroup getWebParent() {
        return (ViewGroup) findViewCompat(R.id.layout);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public String getCookieDomain() {
        Logger.debug(AppUtils.stringToBuilder("url:::BrandPromotionFragment::").append(url).toString());
        // Uses & when the url already contains a query and ? otherwise, so "page?a=1" becomes
        // "page?a=1&time=<millis>". String.valueOf keeps the contains check from throwing on a
        // null url.
        return url + (String.valueOf(url).contains("?") ? "&" : "?") + "time=" + System.currentTimeMillis();
    }
}
