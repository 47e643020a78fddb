package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.ZiXunDetailsActivity;

public final class ZiXunTextObserver implements Observer<String> {
        public final ZiXunDetailsActivity activity;
        public final boolean like;

        @Override
        public final void onChanged(String likeNumberText) {
            // This only acts while a like (or collect) action is set. The string is stored in
            // likeNumberText first, so the action reads the new value.
            Runnable pendingAction = like ? this.activity.likeAction : this.activity.pendingAction;
            if (pendingAction != null) {
                this.activity.likeNumberText = likeNumberText;
                pendingAction.run();
            }
        }

        public ZiXunTextObserver(ZiXunDetailsActivity activity, boolean like) {
            this.activity = activity;
            this.like = like;
        }
    }
