/*
 * Posts the typed text as a comment on the shown novelty, using the screen's host and id and type
 * "5". It then stores a new FashionDiscussRunnable as commentAction.
 */
package app.publish.details.callbacks;

import app.shop.web.InputCallback;

import com.garrario.module_publish.activity.details.FashionDetailActivity;

public final class FashionDomainCallback implements InputCallback {
    public final FashionDetailActivity activity;

    public FashionDomainCallback(FashionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(String text) {
        activity.viewModel.insertArticleComment(activity.host, activity.id, text, "5");
        // Without commentAction, FashionCounterObserver does not count the new comment or post
        // DISCUSS_RESULT.
        activity.commentAction = new FashionDiscussRunnable(activity);
    }
}
