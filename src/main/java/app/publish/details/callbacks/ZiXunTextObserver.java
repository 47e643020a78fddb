package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.ZiXunDetailsActivity;

public final class ZiXunTextObserver implements Observer<String> {
        public final ZiXunDetailsActivity activity;

        @Override
        public final void onChanged(String str) {
            // This only acts while a pending action is set. The string is stored in likeNumberText
            // first, so the action reads the new value.
            Runnable pendingAction = this.activity.pendingAction;
            if (pendingAction != null) {
                this.activity.likeNumberText = str;
                pendingAction.run();
            }
        }

        public ZiXunTextObserver(ZiXunDetailsActivity activity) {
            this.activity = activity;
        }
    }
