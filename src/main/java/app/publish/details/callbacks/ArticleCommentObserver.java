package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.ArticleDetailActivity;

public final class ArticleCommentObserver implements Observer<String> {
        public final ArticleDetailActivity activity;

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

        public ArticleCommentObserver(ArticleDetailActivity activity) {
            this.activity = activity;
        }
    }
