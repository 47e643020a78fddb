/*
 * Runs AllReplyActivity's pending action when the observed String changes, and skips it while none
 * is set; the value is cast but unused.
 */
package app.publish.comment.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.AllReplyActivity;

public final class ReplyActionObserver implements Observer {
    public final AllReplyActivity activity;
    public ReplyActionObserver(AllReplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object e) {
        String result = (String) e;
        if (activity.pendingAction != null) {
            activity.pendingAction.run();
        }
    }
}
