/*
 * Scrolls the live message list to its last row; with an empty adapter, the position passed is -1.
 */
package app.live.event;

import com.garrario.module_live.activity.LivingActivity;

/**
 * 滚动到底部任务
 *
 * 功能：
 * - 滚动到最后一条消息
 */
public final class ScrollToLastRunnable implements Runnable {

    public final LivingActivity activity;

    public ScrollToLastRunnable(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollToPosition(activity.messageAdapter.getItemCount() - 1);
    }
}
