/*
 * Forwards each observed comment result to the activity as a DISCUSS_RESULT event. It casts the
 * value to String, so the watched LiveData must carry strings.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.ActivityDetailActivity;

public final class ActivityDiscussResultObserver implements Observer {
    public final ActivityDetailActivity activity;

    public ActivityDiscussResultObserver(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object event) {
        activity.postEvent("DISCUSS_RESULT", (String) event);
    }
}
