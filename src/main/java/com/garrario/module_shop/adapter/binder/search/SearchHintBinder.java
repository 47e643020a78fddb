/*
 * Binds each search suggestion, a plain String, into the row's single text label, shown unchanged.
 */
package com.garrario.module_shop.adapter.binder.search;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

/**
 * 搜所建议
 */

public class SearchHintBinder extends QuickItemBinder<String> {
    @Override
    public int getLayoutId() {
        return R.layout.shop_item_search_hint;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String data) {
        holder.setText(R.id.tv_label,data);
    }
}
