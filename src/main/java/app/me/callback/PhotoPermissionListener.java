/*
 * Handles the outcome of the permission request started by UserInfoCoverCallback: on grant it
 * calls PictureSelectorHelper.openCustomPicker with the activity, the arguments 3, 3 and false,
 * and an AvatarResultListener bound to that activity; on denial it shows a short toast.
 */
package app.me.callback;

import cn.rongcloud.im.R;

import app.ui.widget.PermissionCallback;
import app.ui.widget.PictureSelectorHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_me.activity.UserInfoActivity;

public class PhotoPermissionListener implements PermissionCallback {
    public final UserInfoActivity activity;

    public PhotoPermissionListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        PictureSelectorHelper.openCustomPicker(activity, 3, 3, activity.new AvatarResultListener(null), false);
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort(R.string.perm_hint_failed_photo);
    }
}
