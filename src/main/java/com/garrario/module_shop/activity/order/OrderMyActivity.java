/*
 * Shows the user's orders as five tabs over a ViewPager: all, awaiting payment, awaiting shipment,
 * awaiting receipt and completed. Each tab is an OrderListFragment built from its status code, the
 * needBrandId flag and the router-injected ShopParam. That ShopParam is also exposed through
 * getShopParam. An optional numeric "type" in the parameter's map selects the starting tab. A
 * returned orderId in any activity result is passed to every list so each can mark that order as
 * billed. The title bar's right image opens order search.
 */
package com.garrario.module_shop.activity.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrario.module_base.base.BaseActivity;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.interfaces.ShopParameterOwner;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.fragment.order.OrderListFragment;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.text.DecimalFormat;

/**
 * 跳转类型 type：-1：全部 0：待付款 1：待发货 2：待收货 3：已完成
 */
@Route(path = "/shop/order_my")
public class OrderMyActivity extends BaseActivity implements ShopParameterOwner {
    /**
     * Kept as fields so onActivityResult can reach each list. Pager indexes 0 to 4 hold status
     * codes -1 to 3.
     */
    OrderListFragment allList;
    OrderListFragment firstList;
    OrderListFragment secondList;
    OrderListFragment thirdList;
    OrderListFragment fouthList;
    /**
     * The injector falls back to this value when the launch intent lacks the extra.
     */
    @Autowired
    Boolean needBrandId=true;
    @Autowired
    ShopParam parameter;

    @Override
    protected String getContentTitle() {
        return getString(R.string.shop_my_order);
    }

    @Override
    protected int getContentLayout() {
        return  R.layout.base_tab_segmen_view_pager;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        TabSegment tabSegment = findViewById(R.id.tabSegment);
        tabSegment.setTabTextSize(DensityUtils.sp2px(18));
        tabSegment.setDefaultSelectedColor(getCompatColor(R.color.color_text_222222));
        tabSegment.setDefaultNormalColor(getCompatColor(R.color.black));
        tabSegment.addTab(new TabSegment.Tab("全部"));
        tabSegment.addTab(new TabSegment.Tab("待付款"));
        tabSegment.addTab(new TabSegment.Tab("待发货"));
        tabSegment.addTab(new TabSegment.Tab("待收货"));
        tabSegment.addTab(new TabSegment.Tab("已完成"));
        WidgetUtil.intTabSegment(tabSegment,true);
        ViewPager viewPager = findViewById(R.id.viewPager);
        FragmentAdapter<OrderListFragment> adapter = new FragmentAdapter<>(getSupportFragmentManager());
        // Created and added in the same order as the tabs above, so each page index equals its
        // status code plus one.
        allList = (OrderListFragment) app.attrs.AppUtils.getSingleBrandOrderFragment(-1, needBrandId, parameter);
        firstList=(OrderListFragment) app.attrs.AppUtils.getSingleBrandOrderFragment(0, needBrandId, parameter);
        secondList=(OrderListFragment) app.attrs.AppUtils.getSingleBrandOrderFragment(1, needBrandId, parameter);
        thirdList=(OrderListFragment) app.attrs.AppUtils.getSingleBrandOrderFragment(2, needBrandId, parameter);
        fouthList=(OrderListFragment) app.attrs.AppUtils.getSingleBrandOrderFragment(3, needBrandId, parameter);
        adapter.addFragment(allList,"全部");
        adapter.addFragment(firstList,"待付款");
        adapter.addFragment(secondList,"代发货");
        adapter.addFragment(thirdList,"待收货");
        adapter.addFragment(fouthList,"已完成");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0,false);
        // A limit of five keeps every page loaded once created, so switching tabs does not rebuild
        // the lists.
        viewPager.setOffscreenPageLimit(5);

        tabSegment.setupWithViewPager(viewPager,false);
        if (parameter!=null && parameter.getMapParam()!=null && parameter.getMapParam().get("type")!=null){
            // The "type" value is formatted with pattern "0" before parsing; e.g. 2.0 becomes "2"
            // and then 2. A present "type" must be numeric, otherwise format throws.
            int type =Integer.parseInt(new DecimalFormat("0").format(parameter.getMapParam().get("type")));
            // The page index is the status code plus one. For example, type -1 opens "all" at
            // index 0, and type 2 opens awaiting receipt at index 3.
            viewPager.setCurrentItem(type+1);
        }



    }

    @Override
    protected int getRightImgId() {
        return  R.mipmap.ic_white_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /*
    刷新界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent or an empty orderId leaves every list unchanged. Otherwise all five
        // lists are told, since the same order can appear both in "all" and in its status tab.
        if (data!=null){
            String orderId = data.getStringExtra("orderId");
            if (orderId!=null && !orderId.equals("")){
                if (allList!=null){
                    allList.markOrderBilled(orderId);
                }
                if (firstList!=null){
                    firstList.markOrderBilled(orderId);
                }
                if (secondList!=null){
                    secondList.markOrderBilled(orderId);
                }
                if (thirdList!=null){
                    thirdList.markOrderBilled(orderId);
                }
                if (fouthList!=null){
                    fouthList.markOrderBilled(orderId);
                }

            }

        }

    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.base_normal_img;
    }
    @Override
    protected void rightClickL() {
        // Opens the order search screen by its router path.
        RouterUtil.navActivity("/shop/order_search");

    }

    /**
     * May be null when no parameter was passed or no SerializationService was available to parse
     * it.
     */
    @Override
    public ShopParam getShopParam() {
        return parameter;
    }
}
