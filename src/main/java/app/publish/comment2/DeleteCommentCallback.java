/*
 * Runs when the user confirms the delete dialog and asks the view model to remove the comment
 * whose id was captured at tap time, together with the fragment's detailsId.
 */
package app.publish.comment2;

import app.dialog.ConfirmListener;

public final class DeleteCommentCallback implements ConfirmListener {
    public final CommentListFragment fragment;
    public final String commentId;

    public DeleteCommentCallback(CommentListFragment fragment, String commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public final void onConfirm() {
        fragment.viewModel.removeComment(commentId, fragment.detailsId);
    }
}
