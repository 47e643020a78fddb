/*
 * Posts the user's typed text as a comment on the shown activity, using the screen's private
 * domain, its activity id and type "6", the type the comment list fragment is opened with.
 */
package app.publish.details.callbacks;

import app.shop.web.InputCallback;

import com.garrario.module_publish.activity.details.ActivityDetailActivity;

public final class ActivityDomainCallback implements InputCallback {
    public final ActivityDetailActivity activity;

    public ActivityDomainCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(String text) {
        activity.viewModel.insertArticleComment(
                activity.parameter.getPrivateDomain(),
                activity.activityId, text, "6");
    }
}
