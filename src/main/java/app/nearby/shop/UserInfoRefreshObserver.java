/*
 * Shared observer that, on any change, asks IMManager to update the user info for the session's
 * current userId. The changed value is ignored.
 */
package app.nearby.shop;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.im.IMManager;

import app.org.UserSession;

public final class UserInfoRefreshObserver implements Observer {
    public static final UserInfoRefreshObserver INSTANCE = new UserInfoRefreshObserver();
    
    @Override
    public final void onChanged(Object it) {
        int defaultIndex = ShopHomeFragment.DEFAULT_INDEX;
        IMManager instance = IMManager.getInstance();
        instance.updateUserInfoById(UserSession.SessionHolder.INSTANCE.userId);
    }
}
