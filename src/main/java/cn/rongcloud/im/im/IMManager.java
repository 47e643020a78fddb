package cn.rongcloud.im.im;

import android.text.TextUtils;

import com.garrario.module_base.entity.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.org.UserSession;
import io.rong.imlib.model.UserInfo;

/**
 * Keeps the IM side's view of users: the display info the chat screens show for a user id.
 */
public class IMManager {

    private static final IMManager INSTANCE = new IMManager();

    /** Display info by user id, as last synced. */
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static IMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Re-syncs the IM display info of a user from the session's stored user detail. Only the
     * session user's detail is held locally, so other ids are left as they are.
     */
    public void updateUserInfoById(String userId) {
        UserSession session = UserSession.SessionHolder.INSTANCE;
        UserInfoBean bean = session.userInfo;
        if (TextUtils.isEmpty(userId) || bean == null || !userId.equals(session.userId)) {
            return;
        }
        String name = TextUtils.isEmpty(bean.getUserNickName()) ? bean.getRealName() : bean.getUserNickName();
        synchronized (userInfoCache) {
            userInfoCache.put(userId, new UserInfo(userId, name));
        }
    }
}
