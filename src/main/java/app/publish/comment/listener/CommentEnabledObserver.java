/*
 * Reacts to a Boolean LiveData value: true resets activity.loadState and reloads comments, while
 * false does nothing.
 */
package app.publish.comment.listener;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.AllCommentActivity;

public final class CommentEnabledObserver implements Observer {
    public final AllCommentActivity activity;
    public CommentEnabledObserver(AllCommentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object e) {
        // The value is auto-unboxed by the if below, so it must not be null.
        Boolean enabled = (Boolean) e;
        if (enabled) {
            // loadState is reset before loadComments is called.
            activity.loadState = 1;
            activity.loadComments();
        }
    }
}
