/*
 * Pending action after a like request: it flags the change, sets likeView's selected state from
 * AppUtils.isZeroValue("0"), and shows lastCategory as text that ReplySendClickListener later
 * parses.
 */
package app.publish.comment.listener;

import app.attrs.AppUtils;

import com.garrario.module_publish.activity.AllReplyActivity;

public final class ReplyLikeRunnable implements Runnable {
    public final AllReplyActivity activity;
    public ReplyLikeRunnable(AllReplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.hasChanged = true;
        activity.likeView.setSelected(AppUtils.isZeroValue("0"));
        activity.likeView.setText(activity.lastCategory);
    }
}
