/*
 * Stores changed user info in the session, rebinds the Me screen and posts a null event on the
 * contact_info channel.
 */
package app.me.ui;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.entity.UserInfoBean;

import app.org.UserSession;

/*
* 用户资料变化
* */
public final class UserInfoUpdateObserver implements Observer {

    public final MeFragment fragment;

    public UserInfoUpdateObserver(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        UserInfoBean bean = (UserInfoBean) o;
        // Null updates are dropped. The session is set before binding, so both hold the same bean.
        if (bean != null) {
            UserSession.SessionHolder.INSTANCE.setUserInfo(bean);
            fragment.bindUserInfo(bean);

            LiveEventBus.get("contact_info").post(null);
        }
    }
}
