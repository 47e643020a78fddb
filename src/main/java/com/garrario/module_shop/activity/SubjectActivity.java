/*
 * Shows the subject detail screen at route /shop/subject by hosting SubjectFragment in the base
 * container layout, built from the SubjectBean held in parameter.
 */
package com.garrario.module_shop.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.BaseActivity;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.home.SubjectBean;
import com.garrario.module_shop.fragment.SubjectFragment;

/**
 * @description 专题详情
 */
@Route(path = "/shop/subject")
public class SubjectActivity extends BaseActivity {
    @Autowired
    SubjectBean parameter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // parameter must already be filled when this runs; if it is still null, null is passed to
        // SubjectFragment.getInstance.
        loadRootFragment(R.id.container_fragment, SubjectFragment.getInstance(parameter));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initStatusBar(View vStatusBar) {
        super.initStatusBar(vStatusBar);
        // The base status bar setup still runs first, and then the view is hidden.
        vStatusBar.setVisibility(View.GONE);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.base_container_fragment;
    }

    @Override
    protected boolean isInjectParam() {
        return true;
    }
}
