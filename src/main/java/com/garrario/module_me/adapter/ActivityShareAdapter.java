/*
 * Binds ActivityListBean items to the org activity row layout, with the more icon and the whole
 * act_layout both registered for child clicks. convert fills in the title, the address and the
 * registration end time under the labels "activity address" and "activity time". It hides the left
 * block and the org name, shows the space view, and loads the cover through PhotoUtil.
 */
package com.garrario.module_me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;

import org.jetbrains.annotations.NotNull;

public class ActivityShareAdapter extends BaseQuickAdapter<ActivityListBean, BaseViewHolder> {

    public ActivityShareAdapter() {
        super(R.layout.base_list_item_org_activity);
        addChildClickViewIds(R.id.iv_item_more);
        addChildClickViewIds(R.id.act_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActivityListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_address, "活动地址:" + item.getAddress())
                .setText(R.id.tv_time, "活动时间:" + item.getRegistrationEndTime())
                .setGone(R.id.layout_left, true)
                .setGone(R.id.tv_org_name, true)
                .setGone(R.id.space, false);
        ImageView ivBg = (ImageView) helper.getView(R.id.iv_bg);
        PhotoUtil.loadBgDefaultImg(ivBg, item.getCover());
    }

}
