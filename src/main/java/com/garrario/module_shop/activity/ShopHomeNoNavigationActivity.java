/*
 * Screen at route /shop/store that hosts one ShopHomeFragment for a single store in a plain
 * container layout. initContentView builds that fragment from the brand and store ids of the
 * injected parameter, so the field must already be set by then. getShopParam hands out the same
 * object through ShopParameterOwner.
 */
package com.garrario.module_shop.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.BaseActivity;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.interfaces.ShopParameterOwner;
import com.garrario.module_shop.R;
import com.garrario.module_shop.fragment.bottom_main.ShopHomeFragment;

@Route(path = "/shop/store")
public class ShopHomeNoNavigationActivity extends BaseActivity  implements ShopParameterOwner {

    @Autowired
    ShopParam parameter;

    @Override
    protected int getContentLayout() {
        return R.layout.base_container_fragment;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Dereferences parameter directly; the new fragment becomes the root of
        // container_fragment.
        loadRootFragment(R.id.container_fragment, ShopHomeFragment.getInstance(parameter.getBrandId(),parameter.getStoreId()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initStatusBar(View contentView) {
        super.initStatusBar(contentView);
        // The view handed to initStatusBar is hidden once the base setup has run.
        contentView.setVisibility(View.GONE);
    }


    @Override
    public ShopParam getShopParam() {
        return parameter;
    }
}
