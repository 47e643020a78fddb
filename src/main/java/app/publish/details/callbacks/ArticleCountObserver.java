/*
 * Treats each emitted Integer as a change to the article's discussion count, then redraws the
 * shown count.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.ArticleDetailActivity;

public final class ArticleCountObserver implements Observer<Integer> {
        public final ArticleDetailActivity activity;

        @Override
        public final void onChanged(Integer num) {
            // This adds a delta rather than setting a total: a count of 10 and num 3 give 13.
            activity.discussCount = num.intValue() + activity.discussCount;
            this.activity.updateDiscussCount();
        }

        public ArticleCountObserver(ArticleDetailActivity activity) {
            this.activity = activity;
        }
    }
