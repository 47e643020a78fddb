/*
 * Item binder that shows one payment option's name and marks the chosen option through the view's
 * selected state. It registers that name view for child clicks.
 */
package com.garrario.module_shop.adapter.order;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.order.OrderPayBean;

import org.jetbrains.annotations.NotNull;

public class PayModeBinder extends QuickItemBinder<OrderPayBean.PaymentList> {

    public PayModeBinder() {
        addChildClickViewIds(R.id.tv_pay_name);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, OrderPayBean.PaymentList paymentListBean) {
        TextView textView = holder.getView(R.id.tv_pay_name);
        textView.setText(paymentListBean.getName());
        // Selection comes only from the bean's isSelect(), so changing the choice means updating
        // the beans and rebinding.
        textView.setSelected(paymentListBean.isSelect());
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_pay_mode;
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, OrderPayBean.PaymentList data, int position) {
        // Only delegates to the base binder's child-click handling.
        super.onChildClick(holder, view, data, position);
    }
}
