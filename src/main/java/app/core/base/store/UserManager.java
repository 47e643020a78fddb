package app.core.base.store;

import app.org.UserSession;

/**
 * The signed-in user's session (UserSession), under the names some screens use for it.
 */
public final class UserManager {

    public static final UserSession instance = UserSession.getInstance();

    private UserManager() {
    }

    public static final class Holder {
        public static final UserSession INSTANCE = UserSession.Holder.INSTANCE;
    }
}
