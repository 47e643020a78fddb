/*
 * List adapter for InfoBean.ListBeanXXXX items whose rows BaseQuickAdapter inflates from the
 * home_section_item_info_conent_list layout fixed in the constructor, so callers only supply the
 * data.
 */
package com.garrario.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.home.InfoBean;
import com.garrario.module_home.R;

import org.jetbrains.annotations.NotNull;

public class CityContentHeadAdapter  extends BaseQuickAdapter<InfoBean.ListBeanXXXX, BaseViewHolder> {
    public CityContentHeadAdapter() {
        super(R.layout.home_section_item_info_conent_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, InfoBean.ListBeanXXXX item) {
    }
}
