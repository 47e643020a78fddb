/*
 * Shows school leaders as rows with the name, the getDev text as the office line, and an image
 * loaded through XUI's ImageLoader.
 */
package com.garrario.module_home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.R;
import com.garrario.module_home.entity.LeadBean;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class SchoolLeadAdapter extends BaseQuickAdapter<LeadBean.ListBean, BaseViewHolder> {
    public SchoolLeadAdapter() {
        super(R.layout.home_list_item_personnel);
        // layout_lead is registered so that taps on it reach the owner's child-click listener.
        addChildClickViewIds(R.id.layout_lead);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LeadBean.ListBean item) {
        helper.setText(R.id.tv_personnel_name, item.getName())
                .setText(R.id.tv_personnel_office, item.getDev());
        ImageLoader.get().loadImage((ImageView) helper.getView(R.id.iv_personnel_img), item.getImage());
    }
}
