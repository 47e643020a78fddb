/*
 * Sectioned list of school personnel: header items show a title string, and normal items show a
 * leader's name, getDev text and image. Both kinds arrive as SchoolPersonnelSection, and
 * BaseSectionQuickAdapter picks the header or the normal layout for each item.
 */
package com.garrario.module_home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.LeadBean;
import com.garrario.module_home.entity.SchoolPersonnelSection;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class SchoolOrgAdapter extends BaseSectionQuickAdapter<SchoolPersonnelSection, BaseViewHolder> {
    public SchoolOrgAdapter() {
        // The null data list starts the adapter with no items.
        super(R.layout.home_list_item_head, null);
        this.setNormalLayout(R.layout.home_list_item_personnel);
        addChildClickViewIds(R.id.layout_lead);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SchoolPersonnelSection item) {
        // Normal sections must carry a LeadBean.ListBean as their object and headers a String, or
        // these casts throw ClassCastException.
        LeadBean.ListBean bean = (LeadBean.ListBean) item.getObject();
        helper.setText(R.id.tv_personnel_name, bean.getName())
                .setText(R.id.tv_personnel_office, bean.getDev());
        ImageLoader.get().loadImage((ImageView) helper.getView(R.id.iv_personnel_img), bean.getImage());
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, @NotNull SchoolPersonnelSection item) {
        helper.setText(R.id.tv_item_head, (String) item.getObject());
    }
}
