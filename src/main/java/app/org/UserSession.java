package app.org;

import a.h.a.a.g_2;
import a.h.a.a.n_2;
import app.shop.cache.SecurePrefs;

import android.text.TextUtils;

import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.UserInfoBean;

import java.util.List;

public class UserSession {

    public String userId;
    public String token;
    public String permit;
    public String phone;
    public UserInfoBean userInfo;
    public OrgParam orgParam;
    public List<OrgParam> orgParamList;
    public String imToken;

    private UserSession() {
        userId = SecurePrefs.getInstance().getString("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = n_2.a().a_5.getString("userId", "");
            //从大旧版进来,清空旧的userId
            n_2.a().a_5.edit().putString("userId", "").apply();
        }
        token = SecurePrefs.getInstance().getString("token");
        if (TextUtils.isEmpty(token)) {
            token = n_2.a().a_5.getString("token", "");
            //从大旧版进来,清空旧的token
            n_2.a().a_5.edit().putString("token", "").apply();
        }

        imToken = SecurePrefs.getInstance().getString("im_token");
        if(TextUtils.isEmpty(imToken)){
            imToken = n_2.a().a_5.getString("im_token", "");
        }

        permit = SecurePrefs.getInstance().getString("permit");
        if (TextUtils.isEmpty(permit)) {
            permit = n_2.a().a_5.getString("permit", "");
            //从大旧版进来,清空旧的permit
            n_2.a().a_5.edit().putString("permit", "").apply();
        }

        phone = SecurePrefs.getInstance().getString("phone");
        if(TextUtils.isEmpty(phone)){
            phone = n_2.a().a_5.getString("phone", "");
            //从大旧版进来,清空旧的phone
            n_2.a().a_5.edit().putString("phone", "").apply();
        }

        String json = SecurePrefs.getInstance().getString("key_user_info");
        if (!TextUtils.isEmpty(json)) {
            UserInfoBean userInfoBean = g_2.a(json, UserInfoBean.class);
            userInfo = userInfoBean;
        }
    }

    public void clear() {
        setPhone("");
        setToken("");
        SecurePrefs.getInstance().putString("im_token", "");
        imToken = "";
        SecurePrefs.getInstance().putString("userId", "");
        userId = "";
        SecurePrefs.getInstance().putString("permit", "");
        permit = "";
        userInfo = null;
        SecurePrefs.getInstance().putString("key_user_info", "");
    }

    public void setPhone(String phone) {
        SecurePrefs.getInstance().putString("phone", phone);
        this.phone = phone;
    }

    public void setToken(String token) {
        SecurePrefs.getInstance().putString("token", token);
        this.token = token;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            SecurePrefs.getInstance().putString("key_user_info", g_2.d(userInfo));
        }
    }


    public static final class SessionHolder {
        public static final UserSession INSTANCE = new UserSession();

    }


}
