/*
 * Handles the READ_CONTACTS permission outcome for the create/edit address screen. On grant it
 * launches the system contact picker for a result. On denial it shows a short toast.
 */
package app.shop.address;

import android.content.Intent;
import android.provider.ContactsContract;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_shop.activity.address.AddressCreateEditActivity;

import app.ui.widget.PermissionCallback;

public class ContactsPickerCallback implements PermissionCallback {

    public final AddressCreateEditActivity activity;

    public ContactsPickerCallback(AddressCreateEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent in = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The picked contact comes back to the activity's onActivityResult with request code 0.
        activity.startActivityForResult(in, 0);
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort(R.string.perm_hint_failed_location);
    }
}
