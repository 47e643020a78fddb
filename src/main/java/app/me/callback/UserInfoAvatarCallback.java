/*
 * When a confirm dialog is accepted, requests activity.uCropPermission with a
 * CameraPermissionListener, which opens the crop picker on grant or shows a toast on denial.
 */
package app.me.callback;

import app.attrs.AppUtils;
import app.dialog.ConfirmListener;

import com.garrario.module_me.activity.UserInfoActivity;

public class UserInfoAvatarCallback implements ConfirmListener {
    public final UserInfoActivity activity;

    public UserInfoAvatarCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AppUtils.requestPermissions(activity, new CameraPermissionListener(activity), activity.uCropPermission);
    }
}
