/*
 * Finishes the delete flow on the create/edit screen once the delete call emits. It marks the
 * activity's parameter with action "delete_address", posts it as an "address_action" event, the
 * action value that the manage and mine action observers switch on, and then closes the screen.
 */
package app.shop.address;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.address.AddressCreateEditActivity;

public final class AddressDeleteObserver implements Observer<String> {

    public final AddressCreateEditActivity activity;

    public AddressDeleteObserver(AddressCreateEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {
        activity.parameter.setAction("delete_address");
        activity.postEvent("address_action", activity.parameter);
        activity.finish();
    }
}
