/*
 * Pending action after an unlike request: it flags the change, sets likeView's selected state from
 * AppUtils.isZeroValue("1"), and shows lastCategory as the count text.
 */
package app.publish.comment.listener;

import app.attrs.AppUtils;

import com.garrario.module_publish.activity.AllReplyActivity;

public final class ReplyUnlikeRunnable implements Runnable {
    public final AllReplyActivity activity;
    public ReplyUnlikeRunnable(AllReplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.hasChanged = true;
        activity.likeView.setSelected(AppUtils.isZeroValue("1"));
        activity.likeView.setText(activity.lastCategory);
    }
}
