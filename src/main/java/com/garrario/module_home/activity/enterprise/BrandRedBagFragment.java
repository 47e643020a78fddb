/*
 * Hosts a web page inside a BaseAgentFragment under the red-bag route. getWebParent supplies the
 * layout container, and getCookieDomain returns a constant address.
 */
package com.garrario.module_home.activity.enterprise;

import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.web.BaseAgentFragment;

import io.rong.imkit.R;

@Route(path = "/home/BRAND_REDBAG")
public class BrandRedBagFragment extends BaseAgentFragment {

    @Autowired
    public String url;

    @Override
    public ViewGroup getWebParent() {
        return (ViewGroup) findViewCompat(R.id.layout);
    }

    @Override
    public String getCookieDomain() {
        // The address here is fixed, and unlike the promotion page it gets no timestamp parameter.
        return "https://storeapp.example/pages/activity/subsidy/subsidy";
    }
}
