/*
 * Signals a location change and closes the screen. A click posts an empty string under the
 * change_location_event key of LiveEventBus, for any observer of that key, and then finishes the
 * address activity.
 */
package app.publish.address.listener;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_publish.activity.novelty.AddressSelectActivity;

public class ChangeLocationClickListener implements View.OnClickListener{
    public final AddressSelectActivity activity;
    public ChangeLocationClickListener(AddressSelectActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        //更换位置的通知
        LiveEventBus.get("change_location_event").post("");
        activity.finish();
    }
}
