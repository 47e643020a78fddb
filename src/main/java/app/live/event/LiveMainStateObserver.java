/*
 * Reacts to a numeric state. Values above 3 reload the whole live list, 2 or 3 redraw only adapter
 * row 1, and 1 or less do nothing. For example, 5 triggers loadLiveInfo and 2 refreshes row 1.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import com.garrario.module_live.activity.LiveMainListActivity;

public final class LiveMainStateObserver implements Observer {
    public final LiveMainListActivity activity;

    public LiveMainStateObserver(LiveMainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Integer state = (Integer) value;
        if (state.intValue() > 3) {
            activity.loadLiveInfo();
        } else if (state.intValue() > 1) {
            activity.adapter.notifyItemChanged(1);
        }
    }
}
