/*
 * Binds each TradeBean to a row of one layout that shows only its name, with the spacing widened.
 */
package com.garrario.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.R;
import com.garrario.module_home.data.pojo.TradeBean;

import org.jetbrains.annotations.NotNull;

public class TradeListAdapter extends BaseQuickAdapter<TradeBean, BaseViewHolder> {
    public TradeListAdapter() {
        super(R.layout.enterprise_trade_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TradeBean data) {
        // Each single space becomes two, so "A B" shows as "A  B".
        holder.setText(R.id.textView_sort_name, data.getName().replaceAll(" ", "  "));
    }
}
