/*
 * Opens the store page for an order; if the store is forbidden, it shows a toast instead.
 */
package app.shop.order.adapter;

import android.view.View;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.order.OrderDetailBean;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * OnClick implementation for OrderDetailsAdapter
 * 跳转门店页面
 * @see #onClick(View)
 */
public final class StoreClickListener implements View.OnClickListener {
    public final OrderDetailsAdapter adapter;
    public final OrderDetailBean orderDetail;

    public StoreClickListener(OrderDetailsAdapter adapter, OrderDetailBean orderDetail) {
        this.adapter = adapter;
        this.orderDetail = orderDetail;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.isStoreForbidden(orderDetail)) {
            ToastUtils.showShort(R.string.store_forbidden);
        } else {
            // A new ShopParam is built on each tap, unlike the shared one in
            // ShopItemClickListener, so no values carry over between taps.
            ShopParam param = new ShopParam();
            param.setStoreId(orderDetail.getStoreId());
            param.setOrgId(orderDetail.getOrgId());
            param.setBrandId(orderDetail.getBrandId());
            // The private domain is the URL registered with RetrofitUrlManager under
            // shop_broadcast, converted to a string.
            param.setShopPrivateDomain(RetrofitUrlManager.getInstance().fetchDomain("shop_broadcast").toString());
            AppUtils.openShopMerge(param);
        }
    }

}
