/*
 * Deferred step for a comment delete: CommentDeleteCallback stores it as activity.pendingAction,
 * and when it runs it marks the list as changed and removes the adapter row at the captured
 * position.
 */
package app.publish.comment.listener;

import com.garrario.module_publish.activity.AllCommentActivity;

public final class CommentDeferredLoadRunnable implements Runnable {
    public final AllCommentActivity activity;
    /**
     * Fixed when the delete is confirmed, unlike ReplyRemoveRunnable, which reads selectedPosition
     * only when it runs.
     */
    public final int position;
    public CommentDeferredLoadRunnable(AllCommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void run() {
        int position = this.position;
        activity.hasChanged = true;
        activity.adapter11.getAdapter().removeAt(position);
    }
}
