/*
 * Two-level list where both header and normal SchoolPersonnelSection items carry a plain String,
 * shown in a left-side header layout or a tree-org row layout respectively.
 */
package com.garrario.module_home.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.SchoolPersonnelSection;

import org.jetbrains.annotations.NotNull;

public class SchoolTreeOrgAdapter extends BaseSectionQuickAdapter<SchoolPersonnelSection, BaseViewHolder> {
    public SchoolTreeOrgAdapter() {
        super(R.layout.home_list_item_left_head, null);
        this.setNormalLayout(R.layout.home_list_item_tree_org);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SchoolPersonnelSection item) {
        // Unlike in SchoolOrgAdapter, normal items here hold a String, so a section built with a
        // LeadBean object would fail this cast.
        String bean = (String) item.getObject();
        helper.setText(R.id.tv_content, bean);
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull SchoolPersonnelSection item) {
        helper.setText(R.id.tv_item_head, (String) item.getObject());
    }
}
