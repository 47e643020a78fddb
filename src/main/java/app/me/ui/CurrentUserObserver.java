/*
 * Ignores the posted value and rebinds the Me screen from the user info held in the session
 * singleton.
 */
package app.me.ui;

import androidx.lifecycle.Observer;

import app.org.UserSession;

/**
 * 用户信息
 */
public final class CurrentUserObserver implements Observer {

    public final MeFragment fragment;

    public CurrentUserObserver(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        this.fragment.bindUserInfo(UserSession.SessionHolder.INSTANCE.userInfo);
    }
}
