package app.live.event;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_live.activity.LivingActivity;

public final class LivingPlayStateObserver implements Observer {
    public final LivingActivity activity;

    public LivingPlayStateObserver(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Integer state = (Integer) value;
        // state 2 starts playback; state 3 keeps the live views visible
        if (state == 2) {
            activity.liveStatusText.setVisibility(View.VISIBLE);
            activity.personNumText.setVisibility(View.VISIBLE);
            activity.player.startPlayLogic();
        } else {
            // For values other than 2 and 3, both layouts are hidden before
            // updateState runs.
            activity.liveStatusText.setVisibility(state.intValue() == 3 ? View.VISIBLE : View.GONE);
            activity.personNumText.setVisibility(state.intValue() != 3 ? View.GONE : View.VISIBLE);
            activity.player.onPlayStateChanged(state);
        }
    }
}
