/*
 * Applies a new collection count only while pendingAction is set. The string is stored in
 * collectionNumber before the action runs, so the action sees it; with no action set the value is
 * dropped.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.ArticleDetailActivity;

public final class ArticleTextObserver implements Observer<String> {
        public final ArticleDetailActivity activity;

        @Override
        public final void onChanged(String collectionNumber) {
            Runnable pendingAction = this.activity.pendingAction;
            if (pendingAction != null) {
                this.activity.collectionNumber = collectionNumber;
                pendingAction.run();
            }
        }

        public ArticleTextObserver(ArticleDetailActivity activity) {
            this.activity = activity;
        }
    }
