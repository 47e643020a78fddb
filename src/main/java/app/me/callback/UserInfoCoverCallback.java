/*
 * When a confirm dialog is accepted, requests activity.writePermission with a
 * PhotoPermissionListener, which opens the custom picture picker on grant or shows a toast on
 * denial.
 */
package app.me.callback;

import app.attrs.AppUtils;
import app.dialog.ConfirmListener;

import com.garrario.module_me.activity.UserInfoActivity;

public class UserInfoCoverCallback implements ConfirmListener {
    public final UserInfoActivity activity;

    public UserInfoCoverCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AppUtils.requestPermissions(activity, new PhotoPermissionListener(activity), activity.writePermission);
    }
}
