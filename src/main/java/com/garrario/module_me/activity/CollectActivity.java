/*
 * Shows the collected-goods screen as a tab pager that holds a single FootprintListFragment page.
 * The tab strip is styled and bound to the ViewPager but hidden, so only the page itself is
 * visible. Each onStart refreshes the shop domain through AppUtils.
 */
package com.garrario.module_me.activity;

import app.attrs.AppUtils;
import app.base.BaseActivity;
import common.activity.ActivityHolder;
import app.footprint.collect.FootprintListFragment;
import app.pager.TabPagerAdapter;
import app.shop.web.CommonUtils;
import app.ui.widget.DisplayUtils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xuexiang.xui.widget.tabbar.TabSegment;

@Route(path = "/me/Collect")
public class CollectActivity extends BaseActivity {

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.me_collect_goods);
    }

    @Override
    public int getContentLayout() {
        return cn.rongcloud.im.R.layout.collect_view_page_activity;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        TabSegment tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
        tabSegment.setTabTextSize(DisplayUtils.spToPx(18));
        // Selected and normal colors are both black, so the single tab looks the same whether or
        // not it is selected.
        tabSegment.setDefaultSelectedColor(ActivityHolder.getColor(cn.rongcloud.im.R.color.black));
        tabSegment.setDefaultNormalColor(ActivityHolder.getColor(cn.rongcloud.im.R.color.black));
        tabSegment.addTab(new TabSegment.Tab(getString(com.pribevel.yunzhiniao.R.string.me_text_commodity)));
        tabSegment.setVisibility(View.GONE);
        CommonUtils.setupIndicatorTabSegment(tabSegment, true);

        ViewPager viewPager = findViewById(cn.rongcloud.im.R.id.viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        Fragment fragment = new FootprintListFragment();
        // The fragment gets an empty argument Bundle, so no values are passed to it.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        adapter.addFragment(fragment, getString(com.pribevel.yunzhiniao.R.string.me_text_commodity));
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0, false);
        //为TabSegment关联ViewPager
        viewPager.setOffscreenPageLimit(1);
        // The single tab added above and the single adapter page both sit at index 0, so they line
        // up.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.updateShopDomain();
    }
}
