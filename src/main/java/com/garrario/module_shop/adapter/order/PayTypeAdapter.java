/*
 * Standalone adapter for payment options that uses the same layout as PayModeBinder and adds an
 * icon chosen from payType.
 */
package com.garrario.module_shop.adapter.order;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.order.OrderPayBean;

import org.jetbrains.annotations.NotNull;

public class PayTypeAdapter extends BaseQuickAdapter<OrderPayBean.PaymentList, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.shop_binder_pay_mode);
        addChildClickViewIds(R.id.tv_pay_name);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, OrderPayBean.PaymentList item) {
        ImageView img = holder.getView(R.id.ic_pay_icon);
        int resId = R.mipmap.ic_alipay;
        // payType 0 picks ic_wechat_pay; any other value, including unknown ones, falls back to
        // ic_alipay.
        if (item.getPayType() == 0) {
            resId = R.mipmap.ic_wechat_pay;
        }
        img.setImageResource(resId);

        TextView textView = holder.getView(R.id.tv_pay_name);
        textView.setText(item.getName());
        // The selected state mirrors isSelect(), so the highlighted option changes only when the
        // beans change and rows rebind.
        textView.setSelected(item.isSelect());
    }
}
