/*
 * Shows each FirstSortBean as one shop_sort_item row, binding only its category name into
 * textView_sort_name.
 */
package com.garrario.module_shop.adapter.sort;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.sort.FirstSortBean;

import org.jetbrains.annotations.NotNull;

public class SortsListAdapter extends BaseQuickAdapter<FirstSortBean, BaseViewHolder> {

    public SortsListAdapter() {
        super(R.layout.shop_sort_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FirstSortBean item) {
        helper.setText(R.id.textView_sort_name, item.getCategoryName());
    }
}
