/*
 * Runs the pending action only when the observed String is null or empty, as TextUtils.isEmpty
 * decides, and an action is set; any non-empty value is ignored.
 */
package app.publish.comment.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.AllReplyActivity;

public final class ReplyEmptyObserver implements Observer {
    public final AllReplyActivity activity;
    public ReplyEmptyObserver(AllReplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object e) {
        String cs = (String) e;
        if (TextUtils.isEmpty(cs) && activity.pendingAction != null) {
            activity.pendingAction.run();
        }
    }
}
