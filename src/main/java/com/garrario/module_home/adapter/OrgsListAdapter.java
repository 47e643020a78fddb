/*
 * Binds each SearchOrgsUnderGroup search result to a row of one layout, showing only its org name
 * in the layout's first text view; no click handling is set here.
 */
package com.garrario.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.R;
import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;

import org.jetbrains.annotations.NotNull;

public class OrgsListAdapter extends BaseQuickAdapter<SearchOrgsUnderGroup, BaseViewHolder> {

    public OrgsListAdapter() {
        super(R.layout.home_search_result_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SearchOrgsUnderGroup data) {
        holder.setText(R.id.textView_1, data.getOrgName());
    }
}
