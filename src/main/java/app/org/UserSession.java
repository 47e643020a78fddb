/*
 * Keeps the logged-in user's id, tokens, permit, phone and profile in one shared object backed by
 * SecurePrefs. The values are read once, when the class is first touched and its single instance
 * is built; after that each setter and clear writes SecurePrefs and the field together.
 * SecurePrefs and SPUtils must therefore be usable before any static member here is read.
 */
package app.org;

import app.shop.cache.SecurePrefs;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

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

    /**
     * Each string comes from SecurePrefs first; if empty, the SPUtils value under the same key is
     * used and that SPUtils key is blanked. For example, an empty SecurePrefs token with SPUtils
     * token abc gives token abc and leaves the SPUtils token empty.
     */
    private UserSession() {
        userId = SecurePrefs.getInstance().getString("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = SPUtils.getInstance().getString("userId", "");
            //从大旧版进来,清空旧的userId
            SPUtils.getInstance().put("userId", "");
        }
        token = SecurePrefs.getInstance().getString("token");
        if (TextUtils.isEmpty(token)) {
            token = SPUtils.getInstance().getString("token", "");
            //从大旧版进来,清空旧的token
            SPUtils.getInstance().put("token", "");
        }

        imToken = SecurePrefs.getInstance().getString("im_token");
        if(TextUtils.isEmpty(imToken)){
            imToken = SPUtils.getInstance().getString("im_token", "");
            //从大旧版进来,清空旧的im_token
            SPUtils.getInstance().put("im_token", "");
        }

        permit = SecurePrefs.getInstance().getString("permit");
        if (TextUtils.isEmpty(permit)) {
            permit = SPUtils.getInstance().getString("permit", "");
            //从大旧版进来,清空旧的permit
            SPUtils.getInstance().put("permit", "");
        }

        phone = SecurePrefs.getInstance().getString("phone");
        if(TextUtils.isEmpty(phone)){
            phone = SPUtils.getInstance().getString("phone", "");
            //从大旧版进来,清空旧的phone
            SPUtils.getInstance().put("phone", "");
        }

        // The profile is rebuilt only when JSON was stored; otherwise userInfo stays null.
        String json = SecurePrefs.getInstance().getString("key_user_info");
        if (!TextUtils.isEmpty(json)) {
            UserInfoBean userInfoBean = GsonUtils.fromJson(json, UserInfoBean.class);
            userInfo = userInfoBean;
        }
    }

    /**
     * Blanks every stored key and field and nulls userInfo; orgParam and orgParamList are left as
     * they are.
     */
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

    /**
     * A null userInfo clears only the field; the stored JSON stays until clear runs.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            SecurePrefs.getInstance().putString("key_user_info", GsonUtils.toJson(userInfo));
        }
    }


    /**
     * Every holder field and the instance and userLoginInstance fields refer to this same object.
     */
    public static UserSession getInstance() {
        return SessionHolder.INSTANCE;
    }

    // Other names the callers use for the shared instance, made here so that each name holds it
    // whichever of them is read first.
    public static final UserSession instance = new UserSession(), userLoginInstance = instance;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPermit(String permit) {
        SecurePrefs.getInstance().putString("permit", permit);
        this.permit = permit;
    }

    /**
     * Both holder classes only copy the reference built in UserSession, so initialising either
     * first still yields the one instance.
     */
    public static final class SessionHolder {
        public static final UserSession INSTANCE = UserSession.instance;
        public static final UserSession instance = INSTANCE;

    }

    public static final class Holder {
        public static final UserSession INSTANCE = SessionHolder.INSTANCE;
        public static final UserSession instance = INSTANCE;
    }
}
