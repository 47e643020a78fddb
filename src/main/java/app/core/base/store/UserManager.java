package app.core.base.store;

import app.org.UserSession;

/**
 * The signed-in user's session (UserSession), under the names some screens use for it.
 */
public final class UserManager {

    public static final UserManager instance = new UserManager();

    /** The session itself: login fills its user id, which screens read as userInfo.getUserId(). */
    public final UserSession userInfo = UserSession.getInstance();

    private UserManager() {
    }

    public static final class Holder {
        public static final UserSession INSTANCE = UserSession.Holder.INSTANCE;
    }
}
