/*
 * After the user confirms a prompt on the create/edit address screen, this requests READ_CONTACTS
 * permission. ContactsPickerCallback then receives the grant or denial.
 */
package app.shop.address;

import android.Manifest;

import com.garrario.module_shop.activity.address.AddressCreateEditActivity;

import app.attrs.AppUtils;
import app.dialog.ConfirmListener;

public class ContactsPermissionCallback implements ConfirmListener {

    public final AddressCreateEditActivity activity;

    public ContactsPermissionCallback(AddressCreateEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AppUtils.requestPermissions(activity, new ContactsPickerCallback(activity), Manifest.permission.READ_CONTACTS);
    }
}
