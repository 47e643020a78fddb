/*
 * Shows the latest online viewer count in personNumText, converting whatever value is emitted with
 * String.valueOf.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import com.garrario.module_live.activity.LivingActivity;

/**
 * 在线人数变更观察者
 */
public final class OnlineCountObserver implements Observer {

    public final LivingActivity activity;

    public OnlineCountObserver(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        activity.personNumText.setText(String.valueOf(t));
    }
}
