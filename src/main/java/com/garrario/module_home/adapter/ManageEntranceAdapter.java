/*
 * Lists plain strings as rows, each text on the left, with a fixed right-hand label only on the
 * final row.
 */
package com.garrario.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class ManageEntranceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ManageEntranceAdapter() {
        super(R.layout.home_list_item_manage_entrance);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_left, s);
        // Other rows get an explicit empty string because holders are recycled and could still
        // carry the label. With three strings, only position 2 is labelled.
        if (holder.getAdapterPosition() == getData().size() - 1){
            holder.setText(R.id.tv_right,"发送到主页和群公告");
        } else {
            holder.setText(R.id.tv_right, "");
        }
    }
}
