/*
 * Completes a save on the create/edit screen. The parameter is tagged create or update and takes
 * the returned id when there is one. It is posted as an "address_action" event, and then the
 * screen closes.
 */
package app.shop.address;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.address.AddressCreateEditActivity;

public final class AddressSavedObserver implements Observer<String> {

    public final AddressCreateEditActivity activity;

    public AddressSavedObserver(AddressCreateEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String addressId) {
        activity.parameter.setAction(activity.isNewAddress() ? "create_address" : "update_address");
        // An empty or "0" id keeps the parameter's existing id; for example, a returned "0" leaves
        // it unchanged.
        if (!TextUtils.isEmpty(addressId) && !"0".equals(addressId)) {
            activity.parameter.setAddressId(addressId);
        }
        activity.postEvent("address_action", activity.parameter);
        // When the screen was opened from an order, an extra "address_manage_back" event and
        // RESULT_OK are sent before it finishes.
        if (activity.fromOrder) {
            activity.postEvent("address_manage_back", activity.parameter);
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
