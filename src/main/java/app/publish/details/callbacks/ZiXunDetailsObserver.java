/*
 * Fills the ZiXun detail screen when a ZiXunDetailsBean arrives. It loads the body HTML, stores
 * the bean as detail and writes the title, source line and read count. It then sets discussCount,
 * rebuilds the comment and like tabs, and sets the collect and like buttons. ZiXunInputCallback
 * later reads detail's id.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.xuexiang.xui.widget.tabbar.TabSegment;

import cn.rongcloud.im.R;

import app.shop.web.CommonUtils;

import com.garrario.module_publish.activity.details.ZiXunDetailsActivity;
import com.garrario.module_publish.entity.ZiXunDetailsBean;

public final class ZiXunDetailsObserver implements Observer<ZiXunDetailsBean> {
        public final ZiXunDetailsActivity activity;

        @Override
        public final void onChanged(ZiXunDetailsBean ziXunDetailsBean) {
            CommonUtils.loadNoteDetail(this.activity, this.activity.webHelper, ziXunDetailsBean.getContent());
            this.activity.detail = ziXunDetailsBean;
            StringBuilder sb = new StringBuilder();
            sb.append(ziXunDetailsBean.getAddress());
            sb.append("  ");
            sb.append(ziXunDetailsBean.getAddTime());
            String addressAndTime = sb.toString();
            this.activity.titleView.setText(ziXunDetailsBean.getTitle());
            this.activity.sourceView.setText(addressAndTime);
            this.activity.readCountView.setText(this.activity.getString(R.string.read_formatter, Integer.valueOf(ziXunDetailsBean.getViewNumber())));
            // The numeric discussNumber seeds the count that the comment observers and
            // ZiXunCommentCountObserver later change.
            this.activity.discussCount = ziXunDetailsBean.getDiscussNumber();
            // The comment (0) and like (1) tabs whose labels the comment and like results update
            this.activity.tabSegment.reset();
            this.activity.tabSegment.addTab(new TabSegment.Tab(this.activity.getString(R.string.comment_number_formatter_1, String.valueOf(ziXunDetailsBean.getDiscussNumber()))));
            this.activity.tabSegment.addTab(new TabSegment.Tab(this.activity.getString(R.string.like_number_formatter, String.valueOf(ziXunDetailsBean.getZanNumber()))));
            this.activity.tabSegment.notifyDataChanged();
            // Each button is selected when its flag string is exactly "0"; a null flag leaves it
            // unselected.
            this.activity.collectView.setSelected("0".equals(ziXunDetailsBean.getCollection()));
            this.activity.likeView.setSelected("0".equals(ziXunDetailsBean.getZan()));
            // Counts are written only when above zero; a count of 0 keeps the current button text.
            if (this.activity.detail.getCollectionNumber() > 0) {
                this.activity.collectView.setText(String.valueOf(this.activity.detail.getCollectionNumber()));
            }
            if (this.activity.detail.getZanNumber() > 0) {
                this.activity.likeView.setText(String.valueOf(this.activity.detail.getZanNumber()));
            }
        }

        public ZiXunDetailsObserver(ZiXunDetailsActivity activity) {
            this.activity = activity;
        }
    }
