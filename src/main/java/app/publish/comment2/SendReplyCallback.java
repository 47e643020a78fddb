/*
 * Receives the text typed in the reply dialog and sends it through addReply as a reply to the
 * captured comment, along with the session user id, the fixed value "0" and the fragment's state.
 */
package app.publish.comment2;

import app.org.UserSession;
import app.shop.web.InputCallback;

public final class SendReplyCallback implements InputCallback {
    public final CommentListFragment fragment;
    public final String commentId;

    public SendReplyCallback(CommentListFragment fragment, String commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public final void onInput(String content) {
        fragment.viewModel.addReply(commentId, UserSession.instance.userId, content, "0", fragment.state);
    }
}
