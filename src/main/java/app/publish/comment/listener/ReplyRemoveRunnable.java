package app.publish.comment.listener;

import com.garrario.module_publish.activity.AllReplyActivity;

/**
 * Removes the reply row at activity.selectedPosition. The index is read when this runs, not when the
 * delete was requested.
 */
public final class ReplyRemoveRunnable implements Runnable {
    public final AllReplyActivity activity;
    public ReplyRemoveRunnable(AllReplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.hasChanged = true;
        activity.adapter.removeAt(activity.selectedPosition);
        // The empty view appears only once the last row is gone.
        if (activity.adapter.getData().isEmpty()) {
            activity.mStatusView.showEmpty();
        }
        // replyCount is decremented before refreshTitle is called.
        activity.replyCount--;
        activity.refreshTitle();
    }
}
