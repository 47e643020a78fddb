/*
 * Comment action for the article screen that redraws discussCount and then posts it in a
 * DISCUSS_RESULT event; ArticleInputCallback sets it as commentAction.
 */
package app.publish.details.callbacks;

import com.garrario.module_publish.activity.details.ArticleDetailActivity;

public final class ArticleDiscussRunnable implements Runnable {
        public final ArticleDetailActivity activity;

        @Override
        public final void run() {
            this.activity.updateDiscussCount();
            this.activity.postEvent("DISCUSS_RESULT", this.activity.discussCount);
        }

        public ArticleDiscussRunnable(ArticleDetailActivity activity) {
            this.activity = activity;
        }
    }
