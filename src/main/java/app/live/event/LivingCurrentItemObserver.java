/*
 * Stores the newly emitted live item on the room activity and then asks the activity to refresh
 * its live info.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import com.garrario.module_live.activity.LivingActivity;
import com.garrario.module_live.entity.HomeLiveItemBean;

public final class LivingCurrentItemObserver implements Observer {
    public final LivingActivity activity;

    public LivingCurrentItemObserver(LivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object item) {
        // Assigned before refreshLiveInfo so the field already holds the new item during that
        // call.
        activity.liveItem = (HomeLiveItemBean) item;
        activity.refreshLiveInfo();
    }
}
