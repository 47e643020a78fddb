/*
 * Stores the observed String in activity.zanNumber and then runs the pending action, so the new
 * value is already in place when that action runs.
 */
package app.publish.comment.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.AllCommentActivity;

public final class CommentTitleObserver implements Observer {
    public final AllCommentActivity activity;
    public CommentTitleObserver(AllCommentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object e) {
        activity.zanNumber = (String) e;
        activity.runPendingAction();
    }
}
