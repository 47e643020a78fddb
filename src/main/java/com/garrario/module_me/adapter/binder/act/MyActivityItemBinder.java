/*
 * Binds one of the user's own activities: a status label, a publish or delete button chosen by
 * state, the post date, title, address, registration deadline and cover. The tv_act_delete id
 * shown here is one of the ids that ActivityClickUtil.clickEvent handles, by offering the delete
 * action.
 */
package com.garrario.module_me.adapter.binder.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_me.R;
import com.xuexiang.xui.utils.ResUtils;

import org.jetbrains.annotations.NotNull;

public class MyActivityItemBinder extends QuickItemBinder<ActivityListBean> {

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
    public void convert(@NotNull BaseViewHolder helper, ActivityListBean data) {
        // States 2 and 4 both read as ended, and 6 and 7 as passed. State 1 and any unlisted state
        // keep the text a recycled holder already had.
        int status = data.getState();

        TextView tvEndStatus = helper.getView(R.id.tv_status_end);
        if (status == 0) {
            tvEndStatus.setText("审核中");//审核中
        } else if (status == 3) {
            tvEndStatus.setText("审核未能通过"); //审核未能通过
        } else if (status == 4 || status == 2) {
            tvEndStatus.setText("已结束"); //已结束
        } else if (5 == status) {
            tvEndStatus.setText("已取消");//已取消
        } else if (6 == status || 7 == status) {
            tvEndStatus.setText("审核通过");
        }
        ((TextView) helper.getView(R.id.tv_publish)).setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.tv_act_delete)).setVisibility(status == 3 ? View.VISIBLE : View.GONE);

        String CreatTime = data.getCreateTime();
        // Only a time with exactly one space is trimmed, so "2024-03-15 10:00" becomes
        // "2024-03-15" and any other form is shown whole. getCreateTime must not return null here.
        if (CreatTime.split(" ").length == 2) {
            CreatTime = CreatTime.split(" ")[0];
        }

        helper.setText(R.id.tv_org_time, CreatTime + " 发布了活动")
                .setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_address, ResUtils.getString(R.string.me_act_address) + data.getAddress())
                .setText(R.id.tv_time, ResUtils.getString(R.string.me_register_end_tim) + data.getRegistrationDeadline());

        // A null cover is passed to PhotoUtil as an empty string.
        PhotoUtil.loadBgDefaultImg((ImageView) helper.getView(R.id.iv_bg), (data.getCover() != null) ? data.getCover() : "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_item_binder_act;
    }
}
