/*
 * Reloads the live list whenever the observed retry signal emits, ignoring the emitted value
 * itself.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import com.garrario.module_live.activity.LiveMainListActivity;

public final class LiveMainRetryObserver implements Observer {
    public final LiveMainListActivity activity;

    public LiveMainRetryObserver(LiveMainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        this.activity.loadLiveInfo();
    }
}
