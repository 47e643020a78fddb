/*
 * Watches the cancel-registration result from ActivityCancelRegistrationCallback and reloads the
 * detail on every emission without reading the response value.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.ActivityDetailActivity;

public final class ActivityStatusRefreshObserver implements Observer {
    public final ActivityDetailActivity activity;

    public ActivityStatusRefreshObserver(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object event) {
        activity.loadDetail();
    }
}
