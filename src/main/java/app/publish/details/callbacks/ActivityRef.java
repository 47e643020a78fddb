package app.publish.details.callbacks;

import com.garrario.module_publish.activity.details.ActivityDetailActivity;

/**
 * Handed to the join confirm dialog as its callback.
 */
public final class ActivityRef {
    /**
     * Held so the join confirm dialog's callback can reach the activity.
     */
    public final ActivityDetailActivity activity;

    public ActivityRef(ActivityDetailActivity activity) {
        this.activity = activity;
    }


}
