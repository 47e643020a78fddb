/*
 * Calls loadDetail on every change and ignores the value itself, so any emission, whatever it
 * carries, triggers a fresh load of the activity detail.
 */
package app.publish.details.callbacks;

import androidx.lifecycle.Observer;

import com.garrario.module_publish.activity.details.ActivityDetailActivity;

public final class ActivityReloadObserver implements Observer {
    public final ActivityDetailActivity activity;

    public ActivityReloadObserver(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object event) {
        activity.loadDetail();
    }
}
