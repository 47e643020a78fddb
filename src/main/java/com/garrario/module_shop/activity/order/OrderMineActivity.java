/*
 * Shows the user's orders in five tabs (all, awaiting payment, awaiting shipment, awaiting
 * receipt, completed), each an OrderListFragment that AppUtils builds from a status code between
 * -1 and 3 plus the routed needBrandId and parameter. The tab strip and the view pager are paired
 * by position, and an optional "type" entry in parameter's map picks the opening tab. A result
 * returned to this activity with an orderId is passed to every tab so each list can mark that
 * order. The right title opens the return record page with the same parameter, and both routed
 * fields are written to the saved-state bundle and read back on recreation.
 */
package com.garrario.module_shop.activity.order;

import common.activity.ActivityHolder;
import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.base.BaseActivity;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.web.CommonUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.entity.BaseStyleBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.fragment.order.OrderListFragment;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.text.DecimalFormat;

@Route(path = "/shop/order_my")
public class OrderMineActivity extends BaseActivity {

    /**
     * Kept as fields so onActivityResult can reach each tab's fragment after initContentView has
     * built them.
     */
    public OrderListFragment allOrdersFragment;
    public OrderListFragment waitPayFragment;

    public OrderListFragment waitShipFragment;

    public OrderListFragment waitReceiveFragment;

    public OrderListFragment completedFragment;

    /**
     * Filled by the ARouter injector from the "parameter" extra; it stays null when no
     * serialization service is available.
     */
    @Autowired
    public ShopParam parameter;

    /**
     * Starts as true and is overwritten by the "needBrandId" extra when the launching intent has
     * one.
     */
    @Autowired
    public Boolean needBrandId = true;

    @Override
    public int getContentLayout() {
        return cn.rongcloud.im.R.layout.base_tab_segmen_view_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public String getCenterTitleText() {
        return getString(com.pribevel.yunzhiniao.R.string.shop_my_order);
    }

    @Override
    public String getRightTitle() {
        // Turns on the right title view as a side effect before returning its text.
        showRightTitle(true);
        return getString(cn.rongcloud.im.R.string.return_goods_record);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        TabSegment tabSegment = findViewById(cn.rongcloud.im.R.id.tabSegment);
        tabSegment.setTabTextSize(getResources().getDimensionPixelOffset(cn.rongcloud.im.R.dimen.s18));
        tabSegment.setDefaultSelectedColor(ActivityHolder.getColorCompat(cn.rongcloud.im.R.color.color_text_222222));
        tabSegment.setDefaultNormalColor(ActivityHolder.getColorCompat(cn.rongcloud.im.R.color.black));
        // Tabs are added in the same order as the fragments below, because tabs and pages are
        // matched by position once the strip is bound to the pager.
        TabSegment.Tab itemTop1 = new TabSegment.Tab(getString(cn.rongcloud.im.R.string.order_all));
        tabSegment.addTab(itemTop1);
        TabSegment.Tab  itemTop2 = new TabSegment.Tab(getString(cn.rongcloud.im.R.string.order_wait_pay));
        tabSegment.addTab(itemTop2);
        TabSegment.Tab  itemTop3 = new TabSegment.Tab(getString(cn.rongcloud.im.R.string.order_wait_send_goods));
        tabSegment.addTab(itemTop3);
        TabSegment.Tab  itemTop4 = new TabSegment.Tab(getString(cn.rongcloud.im.R.string.order_wait_receive_goods));
        tabSegment.addTab(itemTop4);
        TabSegment.Tab  itemTop5 = new TabSegment.Tab(getString(cn.rongcloud.im.R.string.order_already_complete));
        tabSegment.addTab(itemTop5);
        CommonUtils.setupIndicatorTabSegment(tabSegment, true);
        ViewPager viewPager = findViewById(cn.rongcloud.im.R.id.viewPager);
        FragmentAdapter<OrderListFragment> tabPagerAdapter = new FragmentAdapter<>(getSupportFragmentManager());
        // Codes -1, 0, 1, 2 and 3 go to the five tabs in order. The cast assumes AppUtils returns
        // an OrderListFragment for each code.
        allOrdersFragment = (OrderListFragment) AppUtils.getSingleBrandOrderFragment(-1, needBrandId, parameter);
        waitPayFragment = (OrderListFragment) AppUtils.getSingleBrandOrderFragment(0, needBrandId, parameter);
        waitShipFragment = (OrderListFragment) AppUtils.getSingleBrandOrderFragment(1, needBrandId, parameter);
        waitReceiveFragment = (OrderListFragment) AppUtils.getSingleBrandOrderFragment(2, needBrandId, parameter);
        completedFragment = (OrderListFragment) AppUtils.getSingleBrandOrderFragment(3, needBrandId, parameter);
        tabPagerAdapter.addFragment(allOrdersFragment, getString(cn.rongcloud.im.R.string.order_all));
        tabPagerAdapter.addFragment(waitPayFragment, getString(cn.rongcloud.im.R.string.order_wait_pay));
        tabPagerAdapter.addFragment(waitShipFragment, getString(cn.rongcloud.im.R.string.order_wait_send_goods));
        tabPagerAdapter.addFragment(waitReceiveFragment, getString(cn.rongcloud.im.R.string.order_wait_receive_goods));
        tabPagerAdapter.addFragment(completedFragment, getString(cn.rongcloud.im.R.string.order_already_complete));
        viewPager.setAdapter(tabPagerAdapter);
        // Opens on the first tab without animation; the "type" check below may move it.
        viewPager.setCurrentItem(0, false);
        // With five pages, a limit of 5 keeps every page's fragment attached, so onActivityResult
        // can update all of them even when they are off screen.
        viewPager.setOffscreenPageLimit(5);
        tabSegment.setupWithViewPager(viewPager, false);
        if (parameter != null) {
            if (parameter.getMapParam() != null && parameter.getMapParam().get("type") != null) {
                // DecimalFormat("0") turns the numeric map value into an integer string, and the
                // page index is that number plus one. For example, 2.0 becomes "2", which opens
                // page 3 (the fourth tab), and -1 opens page 0. Fractions round half-even, so 1.5
                // gives "2". A non-numeric value makes format throw IllegalArgumentException.
                DecimalFormat df = new DecimalFormat("0");
                viewPager.setCurrentItem(Integer.parseInt(df.format(parameter.getMapParam()
                        .get("type"))) + 1);
            }
        }
        // 设置背景
        BaseStyleBean baseStyleBean = AppUtils.sBaseStyle;
        // Runs only when the shared base style asks for a background: the content root is made
        // transparent, then the style's background string is loaded into it as an image.
        if (baseStyleBean != null && baseStyleBean.isBackground()) {
            String backImage = AppUtils.sBaseStyle.getBackground();
            Drawable placeholder = ViewBackgroundHelper.TRANSPARENT_DRAWABLE;
            ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
            ViewBackgroundHelper.applyTransparentBackground(container);
            ViewBackgroundHelper.loadBackgroundImage(container, backImage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result whose intent carries a non-empty orderId is forwarded; requestCode and
        // resultCode are not checked.
        if (data != null) {
            String orderId = data.getStringExtra("orderId");

            if (!TextUtils.isEmpty(orderId)) {
                // Each tab is told separately so every list that may hold the order can update it;
                // the null checks skip any tab that has not been built yet.
                if (allOrdersFragment != null) allOrdersFragment.markOrderBilled(orderId);
                if (waitPayFragment != null) waitPayFragment.markOrderBilled(orderId);
                if (waitShipFragment != null) waitShipFragment.markOrderBilled(orderId);
                if (waitReceiveFragment != null) waitReceiveFragment.markOrderBilled(orderId);
                if (completedFragment != null) completedFragment.markOrderBilled(orderId);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // parameter is stored as JSON only when present, while needBrandId is always written.
        if (parameter != null) {
            outState.putString("parameter", JsonUtils.toJson(parameter));
        }
        outState.putBoolean("needBrandId", needBrandId);
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // needBrandId would read false if its key were missing, but onSaveInstanceState always
        // writes it.
        parameter = JsonUtils.fromJson(savedInstanceState.getString("parameter"), ShopParam.class);
        needBrandId = savedInstanceState.getBoolean("needBrandId");
    }

    @Override
    public void rightClickL() {
        // Opens the return record page and forwards the same ShopParam, which may be null.
        AppUtils.navigateWithParam("/shop/return_record", parameter);
    }
}
