/*
 * Sets up a two-tab strip for activities and reviews, then asks MainViewModel for footprint data
 * with the argument "6". The result goes to ActTabObserver, which receives this activity. Tab
 * styling is split between initContentView and initData, and onInitData repeats the same request.
 */
package com.garrario.module_me.activity;

import app.base.BaseMvpFragment;
import app.base.PageReloadClickListener;
import common.activity.ActivityHolder;
import app.me.callback.ActTabObserver;
import app.pager.TabPagerAdapter;
import app.shop.web.CommonUtils;
import app.viewmodel.FeatureViewModel;
import app.viewmodel.main.MainViewModel;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xuexiang.xui.widget.tabbar.TabSegment;

@Route(path = "/me/Act")
public class MyActActivity extends BaseMvpFragment<FeatureViewModel> {
    public TabPagerAdapter pagerAdapter;
    public TabSegment tabSegment;

    @Override
    public String getCenterTitleText() {
        return getString(cn.rongcloud.im.R.string.my_activity);
    }

    @Override
    public int getContentLayout() {
        return cn.rongcloud.im.R.layout.base_viewpager_tab;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        if (mStatusView != null)
            mStatusView.setOnRetryClickListener(new PageReloadClickListener(this));
        tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
        CommonUtils.initTabSegmentStyle(tabSegment, 19, true, true);
        tabSegment.setMode(TabSegment.MODE_FIXED);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any exception during tab setup is only printed, and the footprint request below still
        // runs. If the failure happens before pagerAdapter is created, it stays null.
        try {
            tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(ActivityHolder.getApp(), cn.rongcloud.im.R.drawable.bg_balck_line));
            tabSegment.setMode(TabSegment.MODE_FIXED);
            tabSegment.setIndicatorWidthAdjustContent(true);
            tabSegment.setHasIndicator(true);
            tabSegment.addTab(new TabSegment.Tab(getString(cn.rongcloud.im.R.string.activity_title)));
            tabSegment.addTab(new TabSegment.Tab(getString(cn.rongcloud.im.R.string.review_title)));
            tabSegment.notifyDataChanged();
            tabSegment.selectTab(0, false, false);
            // Created but not attached to any ViewPager in this class. It is a public field, and
            // the activity is passed to ActTabObserver.
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MainViewModel.getInstance(this).getFootPrint("6").observe(this, new ActTabObserver(this));
    }

    @Override
    public void onInitData() {
        // Each call adds another ActTabObserver to the LiveData that getFootPrint returns.
        MainViewModel.getInstance(this).getFootPrint("6").observe(this, new ActTabObserver(this));
    }
}
