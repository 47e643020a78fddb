/*
 * Sends text typed for a comment as a reply, using the current user id from UserSession, reply
 * type "0" and activity.state. It then sets CommentRefreshRunnable as the pending action, so the
 * list reloads when an observer runs it.
 */
package app.publish.comment.listener;

import app.org.UserSession;
import app.shop.web.InputCallback;

import com.garrario.module_publish.activity.AllCommentActivity;
import com.garrario.module_publish.entity.comment.CommentBean;

public final class CommentReplySubmitCallback implements InputCallback {
    public final AllCommentActivity activity;
    public final CommentBean comment;
    public CommentReplySubmitCallback(AllCommentActivity activity, CommentBean comment) {
        this.activity = activity;
        this.comment = comment;
    }
    @Override
    public void onInput(String input) {
        activity.viewModel.addReply(comment.getCommentId(), UserSession.instance.userId, input, "0", activity.state);
        // Set after the request is issued; until an observer runs it, the list is not reloaded.
        activity.pendingAction = new CommentRefreshRunnable(activity);
    }
}
