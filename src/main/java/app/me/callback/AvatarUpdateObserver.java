/*
 * Takes the upload result list and uses its first entry as the new avatar path. It stores and
 * shows that path, then closes the activity's loading dialog if one was created.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

import com.garrario.module_me.activity.UserInfoActivity;

import java.util.List;

/**
 * @Description 头像更新回调
 */
public final class AvatarUpdateObserver implements Observer {
    
    public final UserInfoActivity activity;
    
    public AvatarUpdateObserver(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(Object result) {
        // Expects a non-empty list; an empty one throws here before the dialog is dismissed.
        final String avatar = ((List<String>) result).get(0);
        activity.newAvatarPath = avatar;
        AppUtils.loadImageWithPlaceholder(activity, activity.headImage, avatar, R.mipmap.bg_default_head);
        if (null != activity.loadingDialog4) {
            activity.loadingDialog4.dismiss();
        }
    }
}
