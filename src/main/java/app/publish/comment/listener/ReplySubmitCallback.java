/*
 * Sends text typed in answer to a specific reply. addReply targets commentId and the reply
 * author's user id, and uses the replyType given at construction plus activity.state. Unlike the
 * other input callbacks, it leaves activity.pendingAction as it was, so observers next run
 * whatever action was set last.
 */
package app.publish.comment.listener;

import app.shop.web.InputCallback;

import com.garrario.module_publish.activity.AllReplyActivity;
import com.garrario.module_publish.entity.comment.ReplyBean;

public final class ReplySubmitCallback implements InputCallback {
    public final AllReplyActivity activity;
    public final String commentId;
    public final ReplyBean reply;
    public final String replyType;
    public ReplySubmitCallback(AllReplyActivity activity, String commentId, ReplyBean reply, String replyType) {
        this.activity = activity;
        this.commentId = commentId;
        this.reply = reply;
        this.replyType = replyType;
    }
    @Override
    public void onInput(String input) {
        activity.viewModel.addReply(commentId, reply.getUserId(), input, replyType, activity.state);
    }
}
