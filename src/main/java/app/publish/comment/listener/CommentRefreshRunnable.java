/*
 * Pending action set after a reply to a comment is submitted: it flags the activity as changed and
 * reloads the whole comment list instead of patching one row.
 */
package app.publish.comment.listener;

import com.garrario.module_publish.activity.AllCommentActivity;

public final class CommentRefreshRunnable implements Runnable {
    public final AllCommentActivity activity;
    public CommentRefreshRunnable(AllCommentActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.hasChanged = true;
        activity.loadComments();
    }
}
