/*
 * Stored as commentAction after a comment is posted. When run, it refreshes the shown comment
 * count and posts DISCUSS_RESULT with the updated discussCount.
 */
package app.publish.details.callbacks;

import com.garrario.module_publish.activity.details.FashionDetailActivity;

public final class FashionDiscussRunnable implements Runnable {
    public final FashionDetailActivity activity;

    public FashionDiscussRunnable(FashionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateDiscussCount();
        activity.postEvent("DISCUSS_RESULT", activity.discussCount);
    }
}
