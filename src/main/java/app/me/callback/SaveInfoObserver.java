/*
 * Completes a successful profile save: it shows a success toast, stores the edited user in the
 * session, posts the user_info and contact_info events, and closes the activity.
 */
package app.me.callback;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_me.activity.UserInfoActivity;

import app.org.UserSession;

/**
 * @Description 更新用户信息回调
 */
public final class SaveInfoObserver implements Observer {
    
    public final UserInfoActivity activity;
    
    public SaveInfoObserver(UserInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(Object object) {
        activity.shortToast(R.string.me_save_success);
        // The session is updated before the events are posted, so listeners that read it see the
        // edited user.
        UserSession.Holder.INSTANCE.setUserInfo(activity.editedUser);
        //发送通知修改数据
        activity.postEvent("user_info", null);
        LiveEventBus.get("contact_info").post(null);
        activity.finish();
    }
}
