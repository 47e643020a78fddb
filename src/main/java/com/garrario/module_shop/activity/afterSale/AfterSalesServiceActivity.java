/*
 * Two-tab after-sale service screen. The first tab is for applying and the second for the
 * application record, and each is an AfterSaleListFragment given its mode through a "type"
 * argument of 0 or 1. The tab bar and the view pager are linked so that tapping a tab and swiping
 * pages stay in step.
 */
package com.garrario.module_shop.activity.afterSale;

import common.activity.ActivityHolder;
import app.base.BaseActivity;
import app.pager.TabPagerAdapter;
import app.shop.web.CommonUtils;
import app.ui.widget.DisplayUtils;
import app.shop.aftersale.AfterSaleListFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribevel.yunzhiniao.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

/**
 * 申请售后 售后服务
 */
@Route(path = "/shop/after_sales_service")
public class AfterSalesServiceActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return cn.rongcloud.im.R.layout.base_tab_segmen_view_pager;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        TabSegment tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
        tabSegment.setTabTextSize(DisplayUtils.spToPx(17));
        tabSegment.setDefaultSelectedColor(ActivityHolder.getColor(cn.rongcloud.im.R.color.color_text_333333));
        tabSegment.setDefaultNormalColor(ActivityHolder.getColor(cn.rongcloud.im.R.color.color_text_AEA8A2));
        TabSegment.Tab applyInfo = new TabSegment.Tab(getString(R.string.shop_apply_after_sale));
        tabSegment.addTab(applyInfo);
        TabSegment.Tab applyRecord = new TabSegment.Tab(getString(R.string.shop_apply_record));
        tabSegment.addTab(applyRecord);
        CommonUtils.setupIndicatorTabSegment(tabSegment, false);
        ViewPager viewPager = findViewById(cn.rongcloud.im.R.id.viewPager);
        TabPagerAdapter<Fragment> tabPagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager());
        Fragment applyFragment = new AfterSaleListFragment();
        Bundle bundle = new Bundle();
        // Page order must match tab order: page 0 carries type 0 under the apply tab, and page 1
        // carries type 1 under the record tab.
        bundle.putInt("type", 0);
        applyFragment.setArguments(bundle);
        tabPagerAdapter.addFragment(applyFragment, "");
        Fragment recordFragment = new AfterSaleListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        recordFragment.setArguments(bundle1);
        tabPagerAdapter.addFragment(recordFragment, "");
        viewPager.setAdapter(tabPagerAdapter);
        // Opens on the apply tab with no scroll animation.
        viewPager.setCurrentItem(0, false);
        // A limit of 2 exceeds the single offscreen page, so both lists stay alive and switching
        // tabs never recreates one.
        viewPager.setOffscreenPageLimit(2);
        // Passing false keeps the tabs added above instead of building tabs from the adapter
        // titles, which are empty strings.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public String getCenterTitleText() {
        return getString(R.string.shop_title_after_sales_service);
    }
}
