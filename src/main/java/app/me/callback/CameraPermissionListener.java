/*
 * Handles the result of a camera permission request for UserInfoActivity: on grant it calls
 * PictureSelectorHelper.openCropPicker with an AvatarResultListener bound to that activity, and on
 * denial it shows a short toast.
 */
package app.me.callback;

import cn.rongcloud.im.R;

import app.ui.widget.PermissionCallback;
import app.ui.widget.PictureSelectorHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_me.activity.UserInfoActivity;

public class CameraPermissionListener implements PermissionCallback {
    public final UserInfoActivity activity;

    public CameraPermissionListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        PictureSelectorHelper.openCropPicker(activity, activity.new AvatarResultListener(null));
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort(R.string.perm_hint_failed_camera_photo);
    }
}
