/*
 * Shows each activity participant as a publish_list_item_roster row with the name and an avatar
 * loaded through PhotoUtil's default-head loader.
 */
package com.garrario.module_publish.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.ActivityDetailsBean;

import org.jetbrains.annotations.NotNull;

/**
 * Items are ActivityDetailsBean.ParticipateInfo entries, and the adapter adds no click handling of
 * its own.
 */
public class RosterAdapter extends BaseQuickAdapter<ActivityDetailsBean.ParticipateInfo, BaseViewHolder> {

    public RosterAdapter() {
        super(R.layout.publish_list_item_roster);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActivityDetailsBean.ParticipateInfo item) {
        helper.setText(R.id.tv_name, item.getName());
        PhotoUtil.loadHeadDefaultImg((ImageView) helper.getView(R.id.iv_img), item.getPic());
    }
}
