/*
 * Binds a header row of the data-less SearchViewType.InterestHeadType to a fixed layout. convert
 * sets nothing, so the row's only behaviour is the child click registered for its change button.
 */
package com.garrario.module_shop.adapter.binder.search;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;

import org.jetbrains.annotations.NotNull;

/**
 * 猜你喜欢-头部
 */

public class InterestHeadBinder extends QuickItemBinder<SearchViewType.InterestHeadType> {
    /**
     * Registering the button id lets the owning adapter route clicks on it as child clicks; no
     * handler is defined in this class.
     */
    public InterestHeadBinder() {
        addChildClickViewIds(R.id.btn_change_interest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_item_search_interest_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SearchViewType.InterestHeadType data) {

    }
}
