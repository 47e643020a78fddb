/*
 * Runnable that calls the notice detail activity's layout adjustment and footer step when run.
 */
package notice.ui.listener;

import com.garrario.module_publish.activity.notice.NoticeDetailActivity;

/**
 * 执行详情页的布局调整
 */
public final class NoticeDetailRefreshTask implements Runnable {

    public final NoticeDetailActivity activity;

    public NoticeDetailRefreshTask(NoticeDetailActivity activity) {this.activity = activity;}

    @Override
    public final void run() {
        activity.adjustLayoutAndAddFooter();
    }
}
