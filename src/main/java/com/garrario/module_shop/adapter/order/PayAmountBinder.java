/*
 * Item binder for a multi-type list that shows a Double amount in the pay money text through
 * StringUtil.price, passing two fixed size arguments.
 */
package com.garrario.module_shop.adapter.order;

import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

public class PayAmountBinder extends QuickItemBinder<Double> {
    @Override
    public void convert(@NotNull BaseViewHolder holder, Double data) {
        StringUtil.price((TextView) holder.getView(R.id.tv_pay_money), data, 15, 28);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_binder_pay_amount;
    }
}
