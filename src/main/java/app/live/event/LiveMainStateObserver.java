package app.live.event;

import androidx.lifecycle.Observer;

import com.garrario.module_live.activity.LiveMainListActivity;

public final class LiveMainStateObserver implements Observer {
    public final LiveMainListActivity activity;

    public LiveMainStateObserver(LiveMainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer integer = (Integer) obj;
        // Values above 3 reload the whole list, and 2 or 3 only redraw row 1. 1 or less does
        // nothing.
        if (integer.intValue() > 3) {
            activity.loadLiveInfo();
        } else if (integer.intValue() > 1) {
            activity.adapter.notifyItemChanged(1);
        }
    }
}
