/*
 * Finishes sign-out once the logout result arrives by broadcasting the exit event, wiping the
 * session, closing every activity and opening the login route.
 */
package app.me.ui;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.EventKey;

import app.org.UserSession;
import app.attrs.AppUtils;

/**
 * 退出
 */
public final class LogoutObserver implements Observer {

    public final SettingFragment fragment;

    public LogoutObserver(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The value is only cast, so it must be a String or null.
        String data = (String) o;
        EventKey.EventTool.postExitEvent();
        UserSession.SessionHolder.INSTANCE.clear();
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        AppUtils.navigateTo("/sign/Login");
    }
}
