/*
 * Lists the user's brand shop entries in a three-column grid; on a tap it opens an order list or
 * the cart for that brand, chosen by the code in parameter. Before it navigates, it points
 * RetrofitUrlManager's global "shop_broadcast" domain at the tapped entry's shop domain, so
 * requests from the opened screen go there. The domain in effect when this screen was first
 * created is kept in lastDomainUrl and survives recreation through the saved state. onRestart puts
 * it back when the user returns, and code "23" puts it back at once because that code opens
 * nothing.
 */
package com.garrario.module_me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.base.BaseListLifecycleActivity;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.adapter.ShopOrderAdapter;

import java.util.HashMap;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 将 parameter 作为 tag 区分订单类型并跳转
 */
// Route /me/shop_order belongs to the main version, MyBrandOfOrderAndCartActivity.
public class MyOrderBrandActivity extends BaseListLifecycleActivity<PublishFileViewModel, IpDomainBean> {
    /**
     * Order-type code from "18" to "23"; it chooses the title, the adapter's cart mode and the tap
     * target.
     */
    @Autowired
    String parameter;
    @Autowired
    ShopParam shopParam;
    /**
     * The global "shop_broadcast" domain from this screen's first creation, kept across
     * recreation and restored in onRestart because itemClick overwrites it.
     */
    private String lastDomainUrl;

    @Override
    protected RecyclerView.LayoutManager LayoutManager() {
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        // Three vertical columns, with item prefetch turned off.
        layoutManager.setItemPrefetchEnabled(false);
        return layoutManager;
    }

    @Override
    protected BaseQuickAdapter<IpDomainBean, BaseViewHolder> getAdapter() {
        // Cart mode is on only for code "22".
        return new ShopOrderAdapter().setIsCart("22".equals(parameter));
    }

    @Override
    protected String getContentTitle() {
        return getTitle(parameter);
    }

    public String getTitle(String parameter) {
        int rid;
        // parameter must be non-null here, since a switch on a null String throws
        // NullPointerException; unknown codes fall to the default case.
        switch (parameter) {
            case "23":
                rid = R.string.me_order_service;
                break;
            case "22":
                rid = R.string.me_me_cat;
                break;
            case "21":
                rid = R.string.me_order_finish;
                break;
            case "20":
                rid = R.string.me_order_shou;
                break;
            case "19":
                rid = R.string.me_order_to_pay;
                break;
            case "18":
                rid = R.string.me_all_order;
                break;
            default:
                rid = 0;
                break;
        }
        // 0 works as the "no title" marker because Android never generates 0 as a resource id;
        // unknown codes give an empty title.
        return rid == 0 ? "" : getString(rid);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        PublishFileViewModel.getInstance(this).getUserOrgList().observe(this, new Observer<UserOrgList>() {
            @Override
            public void onChanged(UserOrgList userOrgList) {
                // Rows are the brand IP entries of the shared user-org list; no hasMore flag is
                // given.
                setData(userOrgList.getUserBrandIp());
            }
        });
    }

    @Override
    protected void itemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.itemClick(adapter, view, position);
        shopParam.setShopPrivateDomain(RetrofitUrlManager.getInstance().fetchDomain("shop_broadcast").toString());
        IpDomainBean ipDomainBean = (IpDomainBean) adapter.getItem(position);
        // A fresh ShopParam for each tap carries only the tapped entry's org and brand ids.
        ShopParam sp = new ShopParam();
        sp.setOrgId(ipDomainBean.getOrgId());
        sp.setBrandId(ipDomainBean.getBrandId());
        // From here on, requests through "shop_broadcast" use this entry's shop domain until
        // onRestart or case "23" restores lastDomainUrl.
        RetrofitUrlManager.getInstance().putDomain("shop_broadcast", ipDomainBean.getShopDomain());
        // The "type" entry is filled only for the four order-list codes.
        HashMap<String, Object> mapParam = new HashMap<>();
        // Order types sent: 18→-1, 19→0, 20→2, 21→3. Code 22 opens the cart instead. Code 23
        // navigates nowhere, so the domain is put back.
        switch (parameter) {
            case "18":
                mapParam.put("type", -1);
                sp.setMapParam(mapParam);
                RouterUtil.navActivity("/shop/order_my", sp);
                break;
            case "19":
                mapParam.put("type", 0);
                sp.setMapParam(mapParam);
                RouterUtil.navActivity("/shop/order_my", sp);
                break;
            case "20":
                mapParam.put("type", 2);
                sp.setMapParam(mapParam);
                RouterUtil.navActivity("/shop/order_my", sp);
                break;
            case "21":
                mapParam.put("type", 3);
                sp.setMapParam(mapParam);
                RouterUtil.navActivity("/shop/order_my", sp);
                break;
            case "22":
                // The cart receives the entry's private-domain JSON and the shopParam that holds
                // the pre-tap domain.
                sp.setPrivateDomainJson(ipDomainBean.getPrivateDomainJson());
                RouterUtil.navCartActivity("/shop/cart", sp, 1, 1, shopParam);
                break;
            case "23":
                RetrofitUrlManager.getInstance().putDomain("shop_broadcast", lastDomainUrl);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the value comes from the bundle, because after a tap the global domain
        // already holds the entry's shop domain and reading it again would lose the earlier one.
        lastDomainUrl = savedInstanceState == null
                ? RetrofitUrlManager.getInstance().fetchDomain("shop_broadcast").toString()
                : savedInstanceState.getString("lastDomainUrl");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putString("lastDomainUrl", lastDomainUrl);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the user comes back from a stopped state, such as returning from the
        // order or cart screen, so the global domain goes back to the pre-tap value.
        RetrofitUrlManager.getInstance().putDomain("shop_broadcast", lastDomainUrl);
    }
}
