/*
 * Search result list that puts each SearchResultBean's name into tv_search_hint of the
 * home_item_search row, using the same bean type as the label and history adapters.
 */
package com.garrario.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.SearchResultBean;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {
    public SearchResultAdapter() {
        super(R.layout.home_item_search);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SearchResultBean item) {
        helper.setText(R.id.tv_search_hint, item.getName());
    }
}
