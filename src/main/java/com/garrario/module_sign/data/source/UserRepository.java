/*
 * Wraps the sign-in HTTP endpoints of UserApi as Flowables that each pass through
 * RxSchedulers.io_main(), and stores login results locally. Login requests are built from the
 * caller's phone and secret plus the client id from ClientID, while user-scoped calls take the
 * inherited getUserId() and getPhone(). jumpGuide adds a per-user response cache so guide data can
 * still be served when the network call fails. After a login succeeds, callers record the returned
 * identity through saveUserInfo and saveIMInfo.
 */
package com.garrario.module_sign.data.source;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.CacheUtil;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_base.util.bussiness.ClientID;
import com.garrario.module_sign.data.net.UserApi;
import com.garrario.module_sign.data.pojo.LoginBean;
import com.garrario.module_sign.data.pojo.LoginPassParam;
import com.garrario.module_sign.data.pojo.LoginRequest;

import io.reactivex.Flowable;

import java.util.HashMap;

public class UserRepository extends AbsRepository {
    /**
     * Created once in the constructor through the inherited createApiNet; every request method
     * goes through it.
     */
    private UserApi userApi;

    public UserRepository() {
        userApi = createApiNet(UserApi.class);
    }


    public Flowable<BaseResponse<HashMap<String, String>>> checkVerifyCode(String mobile, String code) {
        return userApi.checkVerifyCode(mobile, code).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<UserInfoBean>> getUserInfo() {
        // Both arguments come from inherited accessors rather than the caller, so the request
        // reflects whichever user the base class currently reports.
        return userApi.getUserInfo(getUserId(), getPhone()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> getVerifyCode(String mobile) {
        return userApi.getVerifyCode(mobile).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<Boolean>> isHasInterested() {
        return userApi.isHasInterested(this.getUserId()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<JumpGuideResponse>> jumpGuide() {
        // The key is the request path followed by the user id, so user id 42 gives
        // "/pd/api/org/index/getIndexForwardInfo42" and each user's cached answer is kept apart.
        String cacheKey = "/pd/api/org/index/getIndexForwardInfo" + getUserId();//根绝请求URL做为缓存key
        // Built before the network request runs, but subscribed only if the network flow fails.
        final Flowable<BaseResponse<JumpGuideResponse>> flowable = CacheUtil.getInstance().getCache(cacheKey, new TypeToken<BaseResponse<JumpGuideResponse>>() {
        }.getType());
        final Flowable<BaseResponse<JumpGuideResponse>> netFlowable = userApi.jumpGuide(this.getUserId())
                .compose(RxSchedulers.io_main())
                .map(response -> {
                    // only successful responses are cached
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(cacheKey, response);
                    }
                    return response;
                });
        // On any network error the cached response is emitted instead, and if the cache is empty,
        // switchIfEmpty re-raises the original error. A response that arrives but is not
        // successful is passed on unchanged and never falls back to the cache.
        return netFlowable.onErrorResumeNext(throwable -> {
            return flowable.switchIfEmpty(observer -> observer.onError(throwable));
        });
    }

    public Flowable<BaseResponse<HashMap<String, String>>> loginOut(String userId, String clientId) {
        return userApi.loginOut(userId, clientId).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<LoginBean>> phoneCodeLoginWithIM(String username, String pass) {
        LoginPassParam param = new LoginPassParam();
        param.setMobile(username);
        param.setPass(pass);
        // verifyCodeLoginWithIM sends the same platform value.
        param.setPlatform("2");
        param.setClientId(ClientID.getClientId());
        return userApi.phoneCodeLoginWithIM(param).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> revisePassWord(String mobile, String newPwd, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("telephone", mobile);
        map.put("newPwd", newPwd);
        map.put("code", code);
        return userApi.revisePassWord(map).compose(RxSchedulers.io_main());
    }

    public void saveIMInfo(String userId, String token) {
        // Stored in the private "config" preferences under "id" and "token". apply() updates
        // memory at once and writes to disk in the background.
        SharedPreferences sp = Utils.getApp().getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putString("id", userId).putString("token", token).apply();
    }

    public void saveUserInfo(String userId, String token, String mobile, String permit) {
        UserNManager.getUserNManager().setUserId(userId);
        UserNManager.getUserNManager().setToken(token);
        UserNManager.getUserNManager().setPhone(mobile);
        // An empty or null permit leaves the previously stored permit in place rather than
        // clearing it.
        if (!TextUtils.isEmpty(permit)) {
            UserNManager.getUserNManager().setPermit(permit);
        }
    }

    public Flowable<BaseResponse<LoginBean>> verifyCodeLoginWithIM(String username, String pass) {
        LoginRequest request = new LoginRequest();
        request.setMobile(username);
        // Here the pass argument is the verification code, whereas phoneCodeLoginWithIM puts it in
        // the pass field.
        request.setCode(pass);
        request.setPlatform("2");
        request.setClientId(ClientID.getClientId());
        return userApi.verifyCodeLoginWithIM(request).compose(RxSchedulers.io_main());
    }
}
