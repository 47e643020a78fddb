/*
 * Shows the user's evaluations as two tabs over a ViewPager. The first page is a ShopInfoFragment
 * and the second an EvaluationListFragment, in the same order as the tabs. initData styles the tab
 * bar, adds both tabs, fills the pager adapter and only then links tabs and pager, so tab and page
 * match by position.
 */
package com.garrario.module_shop.activity.evaluation;

import common.activity.ActivityHolder;
import app.attrs.AppUtils;
import app.base.BaseMvpFragment;
import app.ui.widget.DisplayUtils;
import app.shop.web.CommonUtils;
import app.evaluation.EvaluationListFragment;
import app.evaluation.ShopInfoFragment;
import app.shop.observer.CollectViewModel;
import app.pager.TabPagerAdapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xuexiang.xui.widget.tabbar.TabSegment;

@Route(path = "/shop/my_appraise")
public class EvaluationMyActivity extends BaseMvpFragment<CollectViewModel> {

    @Override
    public int getContentLayout() {
        return cn.rongcloud.im.R.layout.base_tab_segmen_view_pager;
    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.shop_title_me_appraise);
    }

    /**
     * Besides returning the icon, this also switches the right-side image on.
     */
    @Override public int getRightImgId() {
        showRightImg(true);
        return com.pribevel.yunzhiniao.R.mipmap.ic_appraise_mark;
    }

    @Override
    public void initData(Bundle aSavedInstanceState) {
        TabSegment tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
        // The size is given in sp and converted to pixels for the tab bar.
        tabSegment.setTabTextSize(DisplayUtils.spToPx(17.0F));
        tabSegment.setDefaultSelectedColor(ActivityHolder.getColor(cn.rongcloud.im.R.color.color_text_333333));
        tabSegment.setDefaultNormalColor(ActivityHolder.getColor(cn.rongcloud.im.R.color.color_text_AEA8A2));
        // The first tab title is a fixed literal, while the second comes from a string resource.
        TabSegment.Tab unEvaluation = new TabSegment.Tab("待评价");
        tabSegment.addTab(unEvaluation);
        TabSegment.Tab already = new TabSegment.Tab(getString(com.pribevel.yunzhiniao.R.string.shop_already_evaluation));
        tabSegment.addTab(already);
        CommonUtils.setupIndicatorTabSegment(tabSegment, false);
        ViewPager __viewPager = (ViewPager) findViewById(cn.rongcloud.im.R.id.viewPager);
        // Pages keep insertion order, which has to match the tab order above; their titles are
        // empty because the tabs were already added by hand.
        TabPagerAdapter __pagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager());
        __pagerAdapter.addFragment(new ShopInfoFragment(), "");
        __pagerAdapter.addFragment(new EvaluationListFragment(), "");
        __viewPager.setAdapter(__pagerAdapter);
        // Page 0 is shown first, without a scroll animation.
        __viewPager.setCurrentItem(0, false);
        //!note 防止销毁
        __viewPager.setOffscreenPageLimit(2);
        // The false flag keeps the tabs added above instead of taking titles from the pager
        // adapter.
        tabSegment.setupWithViewPager(__viewPager, false);
    }

    @Override
    public void rightClickL() {
        String string = null;
        if (TextUtils.isEmpty(string)) {
            shortToast(com.pribevel.yunzhiniao.R.string.shop_empty_evaluation);
        } else {
            AppUtils.navigate("/shop/Summary", string);
        }
    }
}
