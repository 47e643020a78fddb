/*
 * Lists search-history entries by writing each SearchResultBean's name into tv_label of
 * home_item_search_label, the same row layout SearchLabelAdapter uses.
 */
package com.garrario.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.SearchResultBean;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class SearchHistoryAdapters extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {

    public SearchHistoryAdapters() {
        super(R.layout.home_item_search_label);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SearchResultBean item) {
        helper.setText(R.id.tv_label, item.getName());
    }
}
