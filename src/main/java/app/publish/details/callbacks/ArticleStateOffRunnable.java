/*
 * Deferred action that turns the interaction at a fixed index off by passing "0" to
 * updateInteraction; ArticleStateOnRunnable passes "1".
 */
package app.publish.details.callbacks;

import com.garrario.module_publish.activity.details.ArticleDetailActivity;

public final class ArticleStateOffRunnable implements Runnable {
        public final ArticleDetailActivity activity;
        public final int index;

        @Override
        public final void run() {
            this.activity.updateInteraction(this.index, "0");
        }

        public ArticleStateOffRunnable(ArticleDetailActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }
    }
