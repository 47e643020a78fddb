/*
 * Toggles the like on a comment from the reply screen. likeView's selected state picks
 * cancelLikeComment or likeComment, and each call gets activity.state and the count parsed from
 * the view's current text. The matching ReplyUnlikeRunnable or ReplyLikeRunnable becomes the
 * pending action that later restyles likeView.
 */
package app.publish.comment.listener;

import android.view.View;

import app.attrs.AppUtils;

import com.garrario.module_publish.activity.AllReplyActivity;

public final class ReplySendClickListener implements View.OnClickListener {
    public final AllReplyActivity activity;
    public final String commentId;
    public ReplySendClickListener(AllReplyActivity activity, String commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }
    @Override
    public void onClick(View v) {
        // The count is read from the view's text before any change, and parseIntSafe turns it into
        // the int both calls expect.
        String countStr = activity.likeView.getText().toString();
        if (activity.likeView.isSelected()) {
            activity.viewModel.cancelLikeComment(commentId, activity.state, AppUtils.parseIntSafe(countStr));
            activity.pendingAction = new ReplyUnlikeRunnable(activity);
        } else {
            activity.viewModel.likeComment(commentId, activity.state, AppUtils.parseIntSafe(countStr));
            activity.pendingAction = new ReplyLikeRunnable(activity);
        }
    }
}
