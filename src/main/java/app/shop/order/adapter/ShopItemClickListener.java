/*
 * Opens the product detail page for one order item, or shows a goods-removed toast when the
 * order's store is forbidden. It reuses the adapter's ShopParam, loading it from ShopParamHelper
 * on first use, and overwrites the product and store ids before each navigation.
 */
package app.shop.order.adapter;

import app.attrs.AppUtils;
import app.shop.web.ShopParamHelper;

import android.view.View;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.ShopInfosBean;

/**
 * OnClick implementation for OrderDetailsAdapter
 *
 * @see #onClick(View)
 */
public final class ShopItemClickListener implements View.OnClickListener {
    public final OrderDetailsAdapter adapter;
    public final com.garrario.module_shop.entity.order.OrderDetailBean orderDetail;
    public final ShopInfosBean shopInfo;

    public ShopItemClickListener(OrderDetailsAdapter adapter, com.garrario.module_shop.entity.order.OrderDetailBean orderDetail, ShopInfosBean shopInfo) {
        this.adapter = adapter;
        this.orderDetail = orderDetail;
        this.shopInfo = shopInfo;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.isStoreForbidden(orderDetail)) {
            ToastUtils.showShort(R.string.goods_removed);
        } else {
            // Because the same object is reused, any field set by loadShopParam or by an earlier
            // tap, and not overwritten below, carries into this navigation.
            if (adapter.shopParam == null) {
                adapter.shopParam = ShopParamHelper.loadShopParam();
            }
            adapter.shopParam.setId(shopInfo.getProductId());
            adapter.shopParam.setStoreId(orderDetail.getStoreId());
            AppUtils.navigateWithParam("/shop/details", adapter.shopParam);
        }
    }

}
