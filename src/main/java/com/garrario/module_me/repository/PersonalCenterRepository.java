/*
 * Issues the personal-centre account, message, menu and protocol requests; most add the current
 * user id from the base class, and every network call is composed with RxSchedulers.io_main. Plain
 * calls return the API Flowable directly. getProtocolInfo and getUserMenu first emit any cached
 * response through CacheUtil, then the network response. They write the network response back to
 * the cache only when isSuccess is true, so a failed call leaves the cache untouched.
 */
package com.garrario.module_me.repository;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.CacheUtil;
import com.garrario.module_base.entity.AppFeatureCategoryDetailInfoQueryVos;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_me.config.PersonalCenterApi;
import com.garrario.module_me.entity.FunctionAppBean;
import com.garrario.module_me.entity.InternalUrlBean;
import com.garrario.module_me.entity.MessageListBean;
import com.garrario.module_me.entity.ProtocolInfoBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class PersonalCenterRepository extends AbsRepository {

    private PersonalCenterApi userApi = createApiNet(PersonalCenterApi.class);


    /**
     * Only the user id is put in the request; no other argument is sent.
     */
    public Flowable<BaseResponse<String>> cancelAccount(String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
       return userApi.cancelAccount(params).compose(RxSchedulers.io_main());
    }

    /**
     * Old and new passwords travel together with the user id in one map.
     */
    public Flowable<BaseResponse<String>> changeUserPassword(String oldPwd, String newPwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        return userApi.changeUserPassword(params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> changeUserPhone(String newTelephone, String password, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("userId", getUserId());
        params.put("newTelephone", newTelephone);
        params.put("password", password);
        return userApi.changeUserPhone(params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<Boolean>> checkUserPassword() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        return userApi.checkUserPassword(params).compose(RxSchedulers.io_main());

    }

    public Flowable<BaseResponse<String>> deleteAllMsg() {
        return userApi.deleteAllMsg(getUserId()).compose(RxSchedulers.io_main());
    }

    /**
     * Identified by message id alone; unlike deleteAllMsg, it sends no user id.
     */
    public Flowable<BaseResponse<String>> deleteMsg(String messageId) {
        return userApi.deleteMsg(messageId).compose(RxSchedulers.io_main());
    }

    /**
     * privateDomain goes to the API separately from the id and user id in params.
     */
    public Flowable<BaseResponse<String>> getDeleteNovelty(String privateDomain, String noveltyId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("id", noveltyId);
        return userApi.getDeleteNovelty(privateDomain, params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<FunctionAppBean>> getFunctionAppList() {
        return userApi.getFunctionAppList(getUserId()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<InternalUrlBean>> getInternalUrl() {
        return userApi.getInternalUrl("Android").compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<MessageListBean>> getMessageList(int current) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("userId", getUserId());
        return userApi.getMessageList(params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<ProtocolInfoBean>> getProtocolInfo(String id) {
        // The key is the endpoint path with the id appended, so each protocol has its own entry:
        // id "3" gives .../getProtocolInfo3.
        String cacheKey = "/pd/api/user/SysProtocolClient/getProtocolInfo" + id;
        // concat subscribes to the network source only after the cache source completes, so a
        // cached copy, if present, is emitted first.
        return Flowable.concat(CacheUtil.getInstance().
                        getCache(cacheKey, new TypeToken<BaseResponse<ProtocolInfoBean>>() {
                        }.getType(), 2592000000L),
                userApi.getProtocolInfo(id)
                        .compose(RxSchedulers.io_main())
                        .map(response -> {
                            // only successful responses are cached
                            if (response.isSuccess()) {
                                CacheUtil.getInstance().putToCache(cacheKey, response);
                            }
                            return response;
                        }))
                .distinct(BaseResponse::toString);
    }

    /**
     * lastTime is forwarded to the API's getNewMsg together with the user id.
     */
    public Flowable<BaseResponse<Boolean>> getUnreadMsg(long lastTime) {
        return userApi.getNewMsg(lastTime, getUserId()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<UserInfoBean>> getUserInfo() {
        return userApi.getUserInfo(getUserId(), getPhone()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<AppFeatureCategoryDetailInfoQueryVos>>> getUserMenu() {
        // Fixed key with no user id, so one cached menu serves whichever user calls.
        String cacheKey = "/pd/api/user/AppFeatureClient/getAppFeatureCategoryDetailInfoApp";
        // Same cache-then-network pattern as getProtocolInfo but without distinct, so an identical
        // network reply is still delivered after the cached one.
        return Flowable.concat(CacheUtil.getInstance()
                        .getCache(cacheKey, new TypeToken<BaseResponse<List<AppFeatureCategoryDetailInfoQueryVos>>>() {
                        }.getType(), 2592000000L),
                userApi.getUserMenu(getUserId())
                        .compose(RxSchedulers.io_main())
                        .map(response -> {
                            // only successful responses are cached
                            if (response.isSuccess()) {
                                CacheUtil.getInstance().putToCache(cacheKey, response);
                            }
                            return response;
                        })
        );
    }

    public Flowable<BaseResponse<String>> getVerifyCode(String phone) {
        return userApi.getVerifyCode(phone).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> postChangeUser(String privateDomain, UserInfoBean model) {
        // The whole UserInfoBean is serialised as the body; no user id is added here.
        return userApi.postChangeUser(privateDomain, getParamsJson(GsonUtils.toJson(model)))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> postEditAppList(String appList) {
        return userApi.postEditAppList(getUserId(), appList).compose(RxSchedulers.io_main());
    }

    /**
     * param is sent as built by the caller; nothing, not even the user id, is added.
     */
    public Flowable<BaseResponse<PageRecordList<NoveltyListBean>>> requestNoveltyList(String privateDomain, HashMap<String, Object> param) {

        return userApi.requestNoveltyList(privateDomain, param).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> setReadAll() {
        return userApi.setReadAll(getUserId()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> webLoginConfirm(String url, String product) {
        // Sends the login token from UserNManager with the user id, alongside the url and product
        // from the caller.
        return userApi.webLoginConfirm(url, product, UserNManager.getUserNManager().getToken(),getUserId()).compose(RxSchedulers.io_main());
    }

}
