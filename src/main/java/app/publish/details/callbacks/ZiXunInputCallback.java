/*
 * Posts user-entered text as a comment on the ZiXun item through the view model, using
 * AppConfig.apiUrl as host, detail's id and state "8". It then sets DiscussResultTask as
 * commentAction, so detail must already be loaded.
 */
package app.publish.details.callbacks;

import app.config.AppConfig;
import app.shop.web.InputCallback;

import com.garrario.module_publish.activity.details.ZiXunDetailsActivity;

public final class ZiXunInputCallback implements InputCallback {
        public final ZiXunDetailsActivity activity;

        @Override
        public final void onInput(String comment) {
            this.activity.viewModel.insertArticleComment(AppConfig.apiUrl, this.activity.detail.getId(), comment, "8");
            this.activity.commentAction = new DiscussResultTask(this.activity);
        }

        public ZiXunInputCallback(ZiXunDetailsActivity activity) {
            this.activity = activity;
        }
    }
