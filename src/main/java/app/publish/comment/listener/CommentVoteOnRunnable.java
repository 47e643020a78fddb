/*
 * Pending action that applies zan state "1" to one comment. It passes the row position and
 * CommentBean, captured when it was created, to activity.applyZanUpdate.
 */
package app.publish.comment.listener;

import com.garrario.module_publish.activity.AllCommentActivity;
import com.garrario.module_publish.entity.comment.CommentBean;

public final class CommentVoteOnRunnable implements Runnable {
    public final AllCommentActivity activity;
    public final int position;
    public final CommentBean comment;
    public CommentVoteOnRunnable(AllCommentActivity activity, int position, CommentBean comment) {
        this.activity = activity;
        this.position = position;
        this.comment = comment;
    }
    @Override
    public void run() {
        activity.applyZanUpdate(position, comment, "1");
    }
}
