/*
 * Stores the observed String in activity.lastReplyId and runs the pending action;
 * ReplyZanOnRunnable and ReplyZanOffRunnable write that field into the reply's zan number. Nothing
 * happens while no action is pending.
 */
package app.publish.comment.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.AllReplyActivity;

public final class ReplyResultObserver implements Observer {
    public final AllReplyActivity activity;
    public ReplyResultObserver(AllReplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object e) {
        String id = (String) e;
        if (activity.pendingAction != null) {
            activity.lastReplyId = id;
            activity.pendingAction.run();
        }
    }
}
