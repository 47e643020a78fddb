/*
 * XUI RecyclerView adapter that shows each SearchResultBean's name in tv_label; it shares
 * home_item_search_label with SearchHistoryAdapters but is built on BaseRecyclerAdapter rather
 * than BaseQuickAdapter.
 */
package com.garrario.module_home.adapter;

import androidx.annotation.NonNull;

import com.garrario.module_base.entity.SearchResultBean;
import com.garrario.module_home.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class SearchLabelAdapter extends BaseRecyclerAdapter<SearchResultBean> {
    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, SearchResultBean item) {
        holder.text(R.id.tv_label, item.getName());
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.home_item_search_label;
    }
}
