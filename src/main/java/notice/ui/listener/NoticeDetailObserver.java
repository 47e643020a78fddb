/*
 * Fills the notice detail page from a detail bean. It sets the title, shows the add time as the
 * source line, and loads the HTML body through the web presenter.
 */
package notice.ui.listener;

import androidx.lifecycle.Observer;

import app.shop.web.CommonUtils;

import com.garrario.module_publish.activity.notice.NoticeDetailActivity;
import com.garrario.module_publish.entity.NoticeDetailBean;

/**
 * 设置详情内容
 */
public final class NoticeDetailObserver implements Observer {
    public final NoticeDetailActivity activity;

    public NoticeDetailObserver(NoticeDetailActivity activity) {this.activity = activity;}

    @Override
    public final void onChanged(Object o) {
        NoticeDetailBean bean = (NoticeDetailBean) o;
        if (bean != null) {
            activity.titleView.setText(bean.getNoticeTitle());
            activity.sourceView.setText(bean.getAddTime());
            // The finish callback runs the layout adjustment after the content loads; a null bean
            // leaves the page unchanged.
            CommonUtils.loadTitledHtml(activity, activity.webPresenter, "", bean.getNoticeContent(), new NoticeDetailFinishCallback(activity));
        }
    }
}
