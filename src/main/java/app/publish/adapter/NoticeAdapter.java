/*
 * Shows each notice as a row with its title, content and add time. It registers no child-click
 * ids, and any item that is not a NoticeBean fails the cast in convert.
 */
package app.publish.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.NoticeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class NoticeAdapter extends BaseQuickAdapter {
    public NoticeAdapter() {
        super(R.layout.publish_item_notice, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        NoticeBean item = (NoticeBean) o;
        holder.setText(R.id.tv_notice_title, item.getNoticeTitle())
                .setText(R.id.tv_notice_content, item.getNoticeContent())
                .setText(R.id.tv_notice_time, item.getAddTime());
    }
}
