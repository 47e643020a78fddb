/*
 * Shows a String item as an empty-state row, writing the string itself into the empty label of its
 * own layout, so whoever adds the item chooses the message.
 */
package com.garrario.module_shop.adapter.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

public class EmptyItemBinder extends QuickItemBinder<String> {

    @Override
    public void convert(@NotNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_empty, item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_list_item_empty;
    }
}
