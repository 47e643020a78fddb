/*
 * Deferred action that turns the interaction at a fixed index on by passing "1" to
 * updateInteraction; ArticleStateOffRunnable passes "0".
 */
package app.publish.details.callbacks;

import com.garrario.module_publish.activity.details.ArticleDetailActivity;

public final class ArticleStateOnRunnable implements Runnable {
        public final ArticleDetailActivity activity;
        public final int index;

        @Override
        public final void run() {
            this.activity.updateInteraction(this.index, "1");
        }

        public ArticleStateOnRunnable(ArticleDetailActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }
    }
