/*
 * Renders a plain String row as an empty-state message: the string becomes the text of tv_empty in
 * the home empty-item layout, and the row has no click handling.
 */
package com.garrario.module_home.adapter.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class EmptyItemBinder extends QuickItemBinder<String> {
    @Override
    public void convert(@NotNull BaseViewHolder holder, String msg) {
        holder.setText(R.id.tv_empty,msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_list_item_empty;
    }
}
