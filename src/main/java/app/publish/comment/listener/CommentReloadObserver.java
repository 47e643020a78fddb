/*
 * Runs the activity's pending action each time the observed String arrives; only the arrival
 * matters, not the text.
 */
package app.publish.comment.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.AllCommentActivity;

public final class CommentReloadObserver implements Observer {
    public final AllCommentActivity activity;
    public CommentReloadObserver(AllCommentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object e) {
        String repliesString = (String) e;
        activity.runPendingAction();
    }
}
