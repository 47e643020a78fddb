/*
 * Binds notice rows, showing each notice's title, content and time text straight from the bean
 * without formatting.
 */
package com.garrario.module_publish.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_publish.R;
import com.garrario.module_publish.entity.NoticeBean;

import org.jetbrains.annotations.NotNull;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    public NoticeListAdapter() {
        super(R.layout.publish_item_notice);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_notice_title, item.getNoticeTitle()).setText(R.id.tv_notice_content, item.getNoticeContent()).setText(R.id.tv_notice_time, item.getAddTime());
    }
}
