package app.publish.comment.listener;

import com.garrario.module_publish.activity.AllReplyActivity;
import com.garrario.module_publish.entity.comment.ReplyBean;

/**
 * Marks a reply as not zanned ("0"), then redraws it at activity.selectedPosition, which is read when this
 * runs.
 */
public final class ReplyZanOffRunnable implements Runnable {
    public final AllReplyActivity activity;
    public final ReplyBean reply;
    public ReplyZanOffRunnable(AllReplyActivity activity, ReplyBean reply) {
        this.activity = activity;
        this.reply = reply;
    }
    @Override
    public void run() {
        activity.hasChanged = true;
        // lastReplyId holds the emitted value that ReplyResultObserver stored just before running
        // this.
        reply.setZanNumber(activity.lastReplyId);
        reply.setZan("0");
        activity.adapter.setData(activity.selectedPosition, reply);
    }
}
