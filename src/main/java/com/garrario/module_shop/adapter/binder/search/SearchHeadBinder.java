/*
 * Binds the search-history header row to its layout. HistoryHeadType carries no data, so convert
 * leaves the inflated views as they are.
 */
package com.garrario.module_shop.adapter.binder.search;

import android.view.View;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索历史 头部
 */

public class SearchHeadBinder extends QuickItemBinder<SearchViewType.HistoryHeadType> {
    @Override
    public int getLayoutId() {
        return R.layout.shop_item_search_delete_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SearchViewType.HistoryHeadType data) {
    }

    /**
     * Only defers to the base implementation, and this binder registers no child view ids of its
     * own.
     */
    @Override
    public void onChildClick(@NotNull BaseViewHolder holder, @NotNull View view, SearchViewType.HistoryHeadType data, int position) {
        super.onChildClick(holder, view, data, position);

    }
}
