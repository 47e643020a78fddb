/*
 * Reacts to a choice in a list dialog on the create/edit address screen. Only value 0 deletes the
 * address whose id is in the activity's parameter, and AddressDeleteObserver handles the emitted
 * result.
 */
package app.shop.address;

import com.garrario.module_shop.activity.address.AddressCreateEditActivity;

import app.dialog.OnItemSelectListener;

public final class AddressCreateEditCallback implements OnItemSelectListener {

    public final AddressCreateEditActivity activity;

    public AddressCreateEditCallback(AddressCreateEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int value, String text) {
        if (value == 0) {
            activity.viewModel.deleteAddress(activity.parameter.getAddressId()).observe(activity, new AddressDeleteObserver(activity));
        }
    }
}
