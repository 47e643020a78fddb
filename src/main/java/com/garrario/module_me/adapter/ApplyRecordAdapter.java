/*
 * Binds application records into list rows, one per record, showing the title, the apply time and
 * a review-status label whose text and color both come from the numeric admin status. The
 * constructor registers the more icon as a child-click target, so taps on it reach the host list's
 * child-click listener.
 */
package com.garrario.module_me.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_me.R;
import com.garrario.module_me.entity.ApplyRecordBean;

import org.jetbrains.annotations.NotNull;

public class ApplyRecordAdapter extends BaseQuickAdapter<ApplyRecordBean, BaseViewHolder> {
    public ApplyRecordAdapter() {
        super(R.layout.me_list_apply_record);
        addChildClickViewIds(R.id.iv_item_more);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ApplyRecordBean localCompanyBean) {
        int color;
        String title;
        // Statuses 0, 1 and 2 each get their own label, and any other value, negative or above 2,
        // takes the last label. Only status 2 uses the 8ECF6C color resource; the others share
        // F54725.
        if (localCompanyBean.getApplyAdminStatus() == 0) {
            color = ContextCompat.getColor(getContext(), R.color.color_text_F54725);
            title = "审核等待";
        } else if (localCompanyBean.getApplyAdminStatus() == 1) {
            color = ContextCompat.getColor(getContext(), R.color.color_text_F54725);
            title = "审核中";
        } else if (localCompanyBean.getApplyAdminStatus() == 2) {
            color = ContextCompat.getColor(getContext(), R.color.color_text_8ECF6C);
            title = "审核通过";
        } else {
            color = ContextCompat.getColor(getContext(), R.color.color_text_F54725);
            title = "审核驳回";
        }

        // The holder setters return the holder, so the calls chain, and the label text and color
        // always come from the same branch above.
        baseViewHolder.setText(R.id.tv_org_manage, localCompanyBean.getTitle())
                .setText(R.id.tv_time, localCompanyBean.getApplyTime())
                .setText(R.id.tv_pass, title).setTextColor(R.id.tv_pass, color);

    }
}
