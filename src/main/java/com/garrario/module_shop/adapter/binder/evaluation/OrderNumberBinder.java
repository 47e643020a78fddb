/*
 * Shows a Long order number as a single labelled text row in shop_layouy_order_number.
 */
package com.garrario.module_shop.adapter.binder.evaluation;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

public class OrderNumberBinder extends QuickItemBinder<Long> {
    @Override
    public void convert(@NotNull BaseViewHolder helper, Long data) {
        // The number is appended after the label text, so a null Long would appear as "null".
        helper.setText(R.id.tv_order_number,"订单编号："+data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_layouy_order_number;
    }
}
