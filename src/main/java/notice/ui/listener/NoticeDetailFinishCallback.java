/*
 * Callback passed to the HTML loader that readjusts the notice detail layout and adds its footer
 * once loading finishes.
 */
package notice.ui.listener;

import app.shop.web.CommonUtils;

import com.garrario.module_publish.activity.notice.NoticeDetailActivity;

/**
 * 加载完成后重新设置尺寸
 */
public class NoticeDetailFinishCallback implements CommonUtils.OnFinishListener {
    public final NoticeDetailActivity activity;

    public NoticeDetailFinishCallback(NoticeDetailActivity activity) {this.activity = activity;}

    @Override
    public void finish() {
        activity.adjustLayoutAndAddFooter();
    }
}
