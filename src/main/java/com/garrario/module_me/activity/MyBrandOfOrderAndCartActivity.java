/*
 * Lists brand divisions from the user's footprint in a four-column staggered grid, and a tap opens
 * either that brand's order list or its shop cart. The routed string parameter drives every step:
 * it picks the adapter mode, the footprint query, the title and the tap target. It must therefore
 * be set, by injection or by restoreSavedData, before createAdapter, loadBrandDivide or any click
 * runs. A tap builds a fresh ShopParam from the tapped row, registers the shop's private domain
 * with AppUtils and then navigates. Both fields survive recreation through the saved instance
 * state.
 */
package com.garrario.module_me.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.JsonUtils;
import app.attrs.AppUtils;
import app.base.BaseQuickListFragment;
import app.me.adapter.BrandDomainAdapter;
import app.ui.widget.DisplayUtils;
import app.viewmodel.main.MainViewModel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.PrivateDomainListBean;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.UserFootPrintInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的订单
 */
@Route(path = "/me/shop_order")
public class MyBrandOfOrderAndCartActivity extends BaseQuickListFragment<MainViewModel, UserFootPrintInfo.DivideBean> {
    public static final int DEFAULT_INDEX = 0;
    @Autowired
    public ShopParam shopParam;
    @Autowired
    public String parameter;

    public boolean isCartMode;

    @Override
    public BaseQuickAdapter<UserFootPrintInfo.DivideBean, BaseViewHolder> createAdapter() {
        // Computed here because parameter is only known after injection; a null parameter gives
        // false. Example: "22" turns on cart mode and makes the adapter show private domains.
        isCartMode = "22".equals(parameter);

        BrandDomainAdapter adapter = new BrandDomainAdapter();
        adapter.showPrivateDomain = isCartMode;
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedPosition = position;
        // The row is read from the adapter passed in, and position indexes its data list directly.
        UserFootPrintInfo.DivideBean divideBean = (UserFootPrintInfo.DivideBean) quickAdapter.getData().get(position);
        ShopParam param = new ShopParam();
        param.setOrgId(String.valueOf(divideBean.getOrgId()));
        param.setBrandId(divideBean.getBrandId());
        param.setBrandName(divideBean.getBrandName());
        param.setPrivateDomainJson(divideBean.getPrivateDomain());
        // The private-domain JSON is parsed once here and its shop domain is kept separately. Both
        // the order-list path and the cart path pass that domain to AppUtils.putShopDomain before
        // navigating.
        param.setShopPrivateDomain(PrivateDomainListBean.toList(divideBean.getPrivateDomain()).getShopDomain());
        shopParam = param;
        // 订单类型 分18所有，19待付款，20待收货  21已完成
        switch (parameter) {
            case "18":
                navigateToOrderList(-1);
                break;
            case "19":
                navigateToOrderList(0);
                break;
            case "20":
                navigateToOrderList(2);
                break;
            case "21":
                navigateToOrderList(3);
                break;
            // Cart mode opens the shop cart with the new param directly, instead of an order list.
            case "22":
                AppUtils.putShopDomain(param.getShopPrivateDomain());
                AppUtils.navigateToShop("/shop/cart", param, 1, 1);
                break;
            case "23":
                break;
        }

    }

    /**
     * @param type 订单类型 -1所有，0待付款，2待收货，3已完成
     */
    public final void navigateToOrderList(int type) {
        // Example: parameter "20" calls this with 2, so the shop order page receives mapParam
        // {type=2} beside the brand and domain fields set in onItemClick. shopParam must be
        // non-null here, and onItemClick assigns it just before calling.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        shopParam.setMapParam(hashMap);
        AppUtils.putShopDomain(shopParam.getShopPrivateDomain());
        AppUtils.navigateWithParam("/shop/order_my", shopParam);
    }

    public final void loadBrandDivide() {
        // Cart mode asks for footprint "3" and every other code asks for "4". The observer uses
        // this screen as lifecycle owner.
        MainViewModel.getInstance(this).getFootPrint("22".equals(parameter) ? "3" : "4").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                UserFootPrintInfo entity = (UserFootPrintInfo) o;
                // A null entity, a null list or an empty list all fall back to an empty list
                // handed to setAdapterDataWithState at DEFAULT_INDEX. Otherwise statusController
                // receives the divisions with initialPage.
                if (null != entity && null != entity.getBrandDivide() && entity.getBrandDivide().size() > 0) {
                    statusController.setData(entity.getBrandDivide(), initialPage);
                } else {
                    setAdapterDataWithState(new ArrayList<>(), DEFAULT_INDEX);
                }
            }
        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First setup and onInitData both reload through loadBrandDivide, so they share one query
        // path.
        loadBrandDivide();
    }

    @Override
    public String getCenterTitleText() {
        // Maps the same codes as onItemClick to a title. "22" takes its string from a different
        // resource class, and an unknown code yields an empty title.
        switch (parameter) {
            case "18":
                return getString(com.pribevel.yunzhiniao.R.string.me_all_order);
            case "19":
                return getString(com.pribevel.yunzhiniao.R.string.me_order_to_pay);
            case "20":
                return getString(com.pribevel.yunzhiniao.R.string.me_order_shou);
            case "21":
                return getString(com.pribevel.yunzhiniao.R.string.me_order_finish);
            case "22":
                return getString(cn.rongcloud.im.R.string.me_me_cat);
            case "23":
                return getString(com.pribevel.yunzhiniao.R.string.me_order_service);
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the recycler's parent supplies margin layout params. The 10 dp side
        // margins are converted to pixels by DisplayUtils.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = DisplayUtils.dpToPx(10.0F);
        layoutParams.rightMargin = DisplayUtils.dpToPx(10.0F);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // shopParam is stored as JSON only when present, under the key that restoreSavedData reads
        // back.
        if (null != shopParam)
            outState.putString("shopParam", JsonUtils.toJson(shopParam));
        outState.putString("parameter", parameter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the return from the order or cart screen that a tap
        // opened after calling putShopDomain.
        AppUtils.updateShopDomain();
    }

    @Override
    public void restoreSavedData(Bundle savedInstanceState) {
        super.restoreSavedData(savedInstanceState);
        // Reads back the keys written by onSaveInstanceState; the shopParam key is absent when the
        // field was null at save time.
        shopParam = JsonUtils.fromJson(savedInstanceState.getString("shopParam"), ShopParam.class);
        parameter = savedInstanceState.getString("parameter");
    }

    @Override
    public void onInitData() {
        loadBrandDivide();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Four spans laid out vertically, with item prefetch turned off for this grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);
        return staggeredGridLayoutManager;
    }

}
