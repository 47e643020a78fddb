package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.ZiXunDetailsActivity;

public final class ZiXunCommentObserver implements Observer<String> {
        public final ZiXunDetailsActivity activity;

        @Override
        public final void onChanged(String str) {
            // A change counts only while a comment action is set. discussCount goes up by one
            // before the action runs, so the action shows the new total.
            Runnable pendingAction = this.activity.commentAction;
            if (pendingAction != null) {
                this.activity.discussCount++;
                pendingAction.run();
            }
        }

        public ZiXunCommentObserver(ZiXunDetailsActivity activity) {
            this.activity = activity;
        }
    }
