package app.publish.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_publish.entity.NoticeBean;

import app.view.adapter.base.quick.BaseAdapter2;

public class NoticeAdapter extends BaseAdapter2 {
    public NoticeAdapter() {
        super(R.layout.publish_item_notice, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        NoticeBean item = (NoticeBean) o;
        // Binds the three text fields only. No child click views are registered.
        holder.setText(R.id.tv_notice_title, item.getNoticeTitle())
                .setText(R.id.tv_notice_content, item.getNoticeContent())
                .setText(R.id.tv_notice_time, item.getAddTime());
    }
}
