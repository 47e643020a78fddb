/*
 * Pending action that applies zan state "0" to one comment. It hands the row position and
 * CommentBean, captured at creation, to activity.applyZanUpdate, which performs the update itself.
 */
package app.publish.comment.listener;

import com.garrario.module_publish.activity.AllCommentActivity;
import com.garrario.module_publish.entity.comment.CommentBean;

public final class CommentVoteOffRunnable implements Runnable {
    public final AllCommentActivity activity;
    public final int position;
    public final CommentBean comment;
    public CommentVoteOffRunnable(AllCommentActivity activity, int position, CommentBean comment) {
        this.activity = activity;
        this.position = position;
        this.comment = comment;
    }
    @Override
    public void run() {
        activity.applyZanUpdate(position, comment, "0");
    }
}
