/*
 * Pending action after a reply is published: it bumps replyCount, redraws the title, ends the
 * refresh on refreshLayout and flags the change.
 */
package app.publish.comment.listener;

import com.garrario.module_publish.activity.AllReplyActivity;

public class ReplyPostRunnable implements Runnable {
    public final AllReplyActivity activity;

    public ReplyPostRunnable(AllReplyActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        // Incremented before refreshTitle so the title shows the new count.
        activity.replyCount++;
        activity.refreshTitle();
        activity.refreshLayout.finishRefresh();
        activity.hasChanged = true;
    }
}
