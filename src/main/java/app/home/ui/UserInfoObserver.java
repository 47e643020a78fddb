/*
 * Copies each non-null user info emission into the single UserSession holder and ignores null
 * emissions. The controller passed to the constructor is not kept.
 */
package app.home.ui;

import androidx.lifecycle.Observer;

import app.org.UserSession;

import com.garrario.module_base.entity.UserInfoBean;

public class UserInfoObserver implements Observer {

    public UserInfoObserver(HomeController homeController) {
    }

    @Override
    public void onChanged(Object value) {
        UserInfoBean userInfoBean = (UserInfoBean) value;
        if (userInfoBean != null) {
            UserSession.SessionHolder.INSTANCE.setUserInfo(userInfoBean);
        }
    }
}
