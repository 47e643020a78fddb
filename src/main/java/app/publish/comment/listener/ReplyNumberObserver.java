/*
 * Saves the observed String into activity.lastCategory and runs the pending action;
 * ReplyLikeRunnable and ReplyUnlikeRunnable show that field as likeView's text. Without a pending
 * action, the value is dropped.
 */
package app.publish.comment.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.AllReplyActivity;

public final class ReplyNumberObserver implements Observer {
    public final AllReplyActivity activity;
    public ReplyNumberObserver(AllReplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object e) {
        String value = (String) e;
        if (activity.pendingAction != null) {
            activity.lastCategory = value;
            activity.pendingAction.run();
        }
    }
}
