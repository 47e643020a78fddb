/*
 * Binds one review entry in the user's list. The date column comes from the create time, followed
 * by the title, address, full time, a rounded cover image and a review status label.
 */
package com.garrario.module_me.adapter.binder.act;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;
import com.xuexiang.xui.utils.ResUtils;

import org.jetbrains.annotations.NotNull;

/**
 * @desc: 我的-点评
 */
public class MeReviewItemBinder extends QuickItemBinder<ActivityListBean> {


    /**
     * Keeps the part before the first space and splits it on "-", so "2024-03-15 10:00" gives
     * ["2024", "03", "15"]. An empty time uses a fixed fallback date. convert reads indexes 1 and
     * 2, so the date needs at least three parts.
     */
    private String[] getSplitNyr(String creatTime) {
        String[] data;
        if (TextUtils.isEmpty(creatTime)) {
            data = "2020-01-1".split("-");
        } else {
            String[] time = creatTime.split(" ");
            data = time[0].split("-");
        }
        return data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ActivityListBean data) {
        String[] nyr = getSplitNyr(data.getCreateTime());

        holder.setText(R.id.tv_month, nyr[1])
                .setText(R.id.tv_day, nyr[2] + "日")
                .setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_address, ResUtils.getString(R.string.me_act_address) + data.getAddress())
                .setText(R.id.tv_time, data.getCreateTime());

        PhotoUtil.loadBgRoundedCorners(getContext(), (ImageView) holder.getView(R.id.iv_bg), data.getCover());

        int status = data.getState();
        LogUtils.i("status " + status);
        // States 0, 1 and 2 set in review, passed and failed. Any other state leaves the label
        // text from this holder's previous binding.
        switch (status) {
            case 0:
                holder.setText(R.id.tv_review_status, "审核中");
                break;
            case 1:
                holder.setText(R.id.tv_review_status, "审核通过");
                break;
            case 2:
                holder.setText(R.id.tv_review_status, "审核失败");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_item_binder_review;
    }
}
