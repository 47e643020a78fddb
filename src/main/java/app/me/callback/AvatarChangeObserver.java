/*
 * When a new avatar path is emitted, it is stored on the activity as newAvatarPath and loaded into
 * the head image, with the default head picture as placeholder.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import cn.rongcloud.im.R;

import com.garrario.module_me.activity.UserInfoActivity;

/**
 * @Description 修改头像回调
 */
public final class AvatarChangeObserver implements Observer {
    
    public final UserInfoActivity activity;
    
    public AvatarChangeObserver(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(Object result) {
        final String avatar = (String) result;
        activity.newAvatarPath = avatar;
        AppUtils.loadImageWithPlaceholder(activity, activity.headImage, avatar, R.mipmap.bg_default_head);
    }
}
