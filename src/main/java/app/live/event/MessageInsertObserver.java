/*
 * Reacts to a new message count by announcing the inserted last row to the adapter, and scrolls to
 * that row when autoScroll is set.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import com.garrario.module_live.activity.LivingActivity;

/**
 * 消息列表插入观察者
 *
 * 功能：
 * - 新消息插入通知
 * - 列表停在底部时自动滚动到新消息
 */
public final class MessageInsertObserver implements Observer {

    public final LivingActivity activity;

    public MessageInsertObserver(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        // The value is the new item count, so the new row sits at count - 1; a count of 12 gives
        // position 11.
        activity.messageAdapter.notifyItemInserted((Integer) t - 1);
        if (activity.autoScroll) {
            activity.scrollToPosition(((Integer) t) - 1);
        }
    }
}
