/*
 * Shows each search-history string as the text of tv_label in a live_item_search_label row.
 */
package com.garrario.module_live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_live.R;

import org.jetbrains.annotations.NotNull;

/**
 * @des 直播相关列表
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.live_item_search_label);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String data) {
        holder.setText(R.id.tv_label, data);
    }
}
