/*
 * Renders an ordered product that can be sent to after-sale service and sends its action button to
 * the return-goods screen. The constructor registers the button as a click target so that
 * onChildClick receives taps on it. convert loads the product picture with a placeholder and fills
 * in the order number, name, attributes and quantity. It enables the button only when the
 * after-sale type is 0. onChildClick passes the product id to the route as a string argument.
 */
package app.shop.binder.aftersale;

import android.view.View;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.entity.after_sale.AfterSaleApplyListBean;

import app.attrs.AppUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;

public class AfterSaleApplyBinder extends QuickItemBinder {
    public AfterSaleApplyBinder() {
        // Without this registration, taps on btn_action would not reach onChildClick.
        addChildClickViewIds(R.id.btn_action);
    }

    @Override
    public int getLayoutId() {
        return com.pribevel.yunzhiniao.R.layout.shop_binder_after_sale;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        AfterSaleApplyListBean entity = (AfterSaleApplyListBean) data;
        AppUtils.loadImageWithPlaceholder(getContext(),
                holder.getView(com.pribevel.yunzhiniao.R.id.iv_shop_img),
                entity.getProductPic(),
                cn.rongcloud.im.R.mipmap.bg_default_new_origin);
        // A disabled button runs no click handling, so for any type other than 0 the return-goods
        // screen cannot be opened from this row.
        holder.setEnabled(R.id.btn_action, entity.getAftersalesType() == 0)
                .setText(com.pribevel.yunzhiniao.R.id.tv_order_number, getContext().getString(R.string.order_number_format, entity.getOrderSn()))
                .setText(com.pribevel.yunzhiniao.R.id.tv_shop_describe, entity.getProductName())
                .setText(com.pribevel.yunzhiniao.R.id.tv_shop_temp, entity.getProductAttr())
                .setText(com.pribevel.yunzhiniao.R.id.tv_shop_amount, "x" + entity.getProductQuantity());
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, Object data, int position) {
        AfterSaleApplyListBean instance = (AfterSaleApplyListBean) data;
        AppUtils.navigateWithString("/shop/after_sales_return_goods", instance.getProductId());
    }
}
