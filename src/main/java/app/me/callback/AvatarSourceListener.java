/*
 * Acts on the choice made in the avatar source menu. Item 0 opens the camera crop picker and item
 * 1 opens the album picker, each only when the activity holds the permissions it needs. Without
 * them, an OK dialog explains the permission and hands off to its own callback. Both pickers
 * report to a new AvatarResultListener of the activity.
 */
package app.me.callback;

import app.attrs.AppUtils;
import app.ui.widget.PictureSelectorHelper;
import app.shop.web.CommonUtils;
import app.dialog.OnItemSelectListener;

import cn.rongcloud.im.R;

import com.garrario.module_me.activity.UserInfoActivity;

public final class AvatarSourceListener implements OnItemSelectListener {
    public final UserInfoActivity activity;
    
    public AvatarSourceListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemSelected(int position, String what) {
        if (position == 0) {// 拍摄照片
            if (AppUtils.hasAllPermissions(activity, activity.uCropPermission)) {
                PictureSelectorHelper.openCropPicker(activity, activity.new AvatarResultListener(null));
            } else {
                CommonUtils.showOkDialog(activity, activity.getString(R.string.perm_hint_user_avatar_camera), new UserInfoAvatarCallback(activity), false);
            }
        } else if (1 == position) {// 从手机相册选择
            if (AppUtils.hasAllPermissions(activity, activity.writePermission)) {
                PictureSelectorHelper.openCustomPicker(activity, 3, 3, activity.new AvatarResultListener(null), false);
            } else {
                CommonUtils.showOkDialog(activity, activity.getString(R.string.perm_hint_user_avatar_photo), new UserInfoCoverCallback(activity), false);
            }
        }
    }
}
