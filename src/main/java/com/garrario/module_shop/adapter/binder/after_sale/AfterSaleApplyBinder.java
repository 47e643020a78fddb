/*
 * Binds one purchased item that can be put up for after-sale service, showing its picture, order
 * number, name, attributes and quantity. The action button is the only clickable child. Tapping it
 * opens the return-goods page for that product.
 */
package com.garrario.module_shop.adapter.binder.after_sale;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.after_sale.AfterSaleApplyListBean;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义Item Binder，售后申请
 */
public class AfterSaleApplyBinder extends QuickItemBinder<AfterSaleApplyListBean> {

    public AfterSaleApplyBinder() {
        // Without this registration, onChildClick is never called for the button.
        addChildClickViewIds(R.id.btn_action);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AfterSaleApplyListBean entity) {
        ImageView iv_shop_img = baseViewHolder.getView(R.id.iv_shop_img);
        PhotoUtil.loadBgDefaultImg(iv_shop_img, entity.getProductPic());
        // Only rows with aftersalesType 0 get an enabled button, and a disabled view takes no
        // clicks, so other rows never reach onChildClick.
        baseViewHolder.setEnabled(R.id.btn_action,entity.getAftersalesType() == 0);
        baseViewHolder.setText(R.id.tv_order_number,"订单编号：" + entity.getOrderSn());
        baseViewHolder.setText(R.id.tv_shop_describe,entity.getProductName());
        baseViewHolder.setText(R.id.tv_shop_temp,entity.getProductAttr());
        baseViewHolder.setText(R.id.tv_shop_amount,"x" + entity.getProductQuantity());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, AfterSaleApplyListBean data, int position) {
        super.onChildClick(holder, view, data, position);
        // The product id is passed as the route's string argument.
        RouterUtil.navStrActivity("/shop/after_sales_return_goods",data.getProductId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_after_sale;
    }
}
