package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.ArticleDetailActivity;

public final class ArticleSubtitleObserver implements Observer<String> {
        public final ArticleDetailActivity activity;

        @Override
        public final void onChanged(String zanNumber) {
            // This only acts while a like action is set. The received string becomes zanNumber
            // before that action runs, so the action sees the new value.
            Runnable pendingAction = this.activity.likeAction;
            if (pendingAction != null) {
                this.activity.zanNumber = zanNumber;
                pendingAction.run();
            }
        }

        public ArticleSubtitleObserver(ArticleDetailActivity activity) {
            this.activity = activity;
        }
    }
