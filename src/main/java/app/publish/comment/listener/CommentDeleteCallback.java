/*
 * Handles confirmation of a comment delete. It asks the view model to remove the comment by its id
 * under activity.detailsId, then parks a CommentDeferredLoadRunnable as the pending action, so the
 * list row is removed only when an observer later runs that action.
 */
package app.publish.comment.listener;

import app.dialog.ConfirmListener;

import com.garrario.module_publish.activity.AllCommentActivity;
import com.garrario.module_publish.entity.comment.CommentBean;

public final class CommentDeleteCallback implements ConfirmListener {
    public final AllCommentActivity activity;
    public final CommentBean comment;
    public final int position;
    public CommentDeleteCallback(AllCommentActivity activity, CommentBean comment, int position) {
        this.activity = activity;
        this.comment = comment;
        this.position = position;
    }
    @Override
    public void onConfirm() {
        int position = this.position;
        activity.viewModel.removeComment(comment.getCommentId(), activity.detailsId);
        // No row is removed here; the runnable keeps this position until the pending action is
        // run.
        activity.pendingAction = new CommentDeferredLoadRunnable(activity, position);
    }
}
