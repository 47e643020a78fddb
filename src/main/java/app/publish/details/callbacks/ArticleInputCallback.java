/*
 * Sends user-entered text to the view model as an article comment for the activity's host and id
 * with state "5". It then sets commentAction so the comment observer can raise and publish the
 * count.
 */
package app.publish.details.callbacks;

import app.shop.web.InputCallback;

import com.garrario.module_publish.activity.details.ArticleDetailActivity;

public final class ArticleInputCallback implements InputCallback {
        public final ArticleDetailActivity activity;

        @Override
        public final void onInput(String comment) {
            this.activity.viewModel.insertArticleComment(this.activity.host, this.activity.id, comment, "5");
            // The comment observer runs this action, and only while it is non-null.
            this.activity.commentAction = new ArticleDiscussRunnable(this.activity);
        }

        public ArticleInputCallback(ArticleDetailActivity activity) {
            this.activity = activity;
        }
    }
