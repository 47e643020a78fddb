/*
 * Publishes text typed for the comment itself as a reply of type "0", addressed to the comment
 * author's user id with activity.state. ReplyPostRunnable then updates the count and title when an
 * observer runs it.
 */
package app.publish.comment.listener;

import app.shop.web.InputCallback;

import com.garrario.module_publish.activity.AllReplyActivity;

public final class ReplyPublishCallback implements InputCallback {
    public final AllReplyActivity activity;
    public ReplyPublishCallback(AllReplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInput(String input) {
        // Set before the request is made, whereas CommentReplySubmitCallback sets its action after
        // calling addReply.
        activity.pendingAction = new ReplyPostRunnable(activity);
        activity.viewModel.addReply(activity.commentBean.getCommentId(), activity.commentBean.getUserId(), input, "0", activity.state);
    }
}
