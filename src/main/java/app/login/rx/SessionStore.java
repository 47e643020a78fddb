/*
 * Holds the LoginApi built by the inherited getApiService and writes login results into the
 * UserSession singleton and persistent storage. The login callbacks call saveUserInfo first and
 * call saveUserSession only when an IM token came back.
 */
package app.login.rx;

import common.activity.ActivityHolder;
import app.base.HttpRequestHelper;
import app.org.UserSession;
import app.shop.cache.SecurePrefs;
import app.login.remote.LoginApi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SessionStore extends HttpRequestHelper {

    public final LoginApi api;

    public SessionStore() {
        api = getApiService(LoginApi.class);
    }

    public void saveUserInfo(String userId, String token, String phone, String permit) {
        UserSession session = UserSession.Holder.INSTANCE;
        SecurePrefs.getInstance().putString("userId", userId);
        session.userId = userId;
        session.setToken(token);
        session.setPhone(phone);
        // A null or empty permit keeps whatever permit was stored before; it doesn't clear it.
        if (!TextUtils.isEmpty(permit)) {
            SecurePrefs.getInstance().putString("permit", permit);
            session.permit = permit;
        }
    }

    public void saveUserSession(final String userId, final String imToken) {
        UserSession session = UserSession.Holder.INSTANCE;
        SecurePrefs.getInstance().putString("im_token", imToken);
        session.imToken = imToken;
        Context context = ActivityHolder.getContext();
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // The id and IM token are also copied to the private "config" preferences under "id" and
        // "token". apply writes them asynchronously.
        sp.edit().putString("id", userId).putString("token", imToken).apply();
    }

}
