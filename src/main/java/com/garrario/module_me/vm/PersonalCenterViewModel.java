/*
 * Backs the personal centre through PersonalCenterRepository: password and phone changes, account
 * cancellation, the message list with read and delete actions, web login confirmation by scanned
 * code, profile edits, verify codes, menus, protocol text and app lists. Most methods create a new
 * MutableLiveData per call, subscribe an RxSubscriber that writes into it, register the
 * subscription with addDisposable, and return the LiveData before the reply arrives. Two LiveData
 * fields are instead created lazily and shared, so callers observe them through their getters.
 * Subscribers differ in the tag passed to RxSubscriber and in how an empty reply is mapped: to "",
 * to null, or not at all.
 */
package com.garrario.module_me.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.AppFeatureCategoryDetailInfoQueryVos;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.UserSectionBean;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_me.entity.FunctionAppBean;
import com.garrario.module_me.entity.InternalUrlBean;
import com.garrario.module_me.entity.MessageListBean;
import com.garrario.module_me.entity.ProtocolInfoBean;
import com.garrario.module_me.repository.PersonalCenterRepository;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class PersonalCenterViewModel extends AbsViewModel<PersonalCenterRepository> {
    /**
     * Created on first access by getUpLoadFileLiveData and reused after that, so every caller
     * observes the same instance.
     */
    private MutableLiveData<String> mUpLoadFileLiveDat;//上传图片

    public PersonalCenterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 检查是否设置密码
     */
    public MutableLiveData<Boolean> checkUserPassword() {
        // Only onSuccess writes here, passing the repository's Boolean through unchanged.
        final MutableLiveData<Boolean> isSetPassword = new MutableLiveData<>();
        Disposable disposable = mRepository.checkUserPassword()
                .subscribeWith(new RxSubscriber<Boolean>("loading", mAbsViewModel) {
                    @Override
                    public void onSuccess(Boolean result) {
                        isSetPassword.setValue(result);
                    }
                });
        addDisposable(disposable);
        return isSetPassword;
    }

    /**
     * 设置登录密码
     */
    public MutableLiveData<String> changeUserPassword(String oldPassword, String newPassword) {
        // This LiveData carries the String reply from the change request, not a Boolean as in
        // checkUserPassword.
        final MutableLiveData<String> isSetPassword = new MutableLiveData<>();
        Disposable disposable = mRepository.changeUserPassword(oldPassword, newPassword)
                .subscribeWith(new RxSubscriber<String>("loading", mAbsViewModel) {
                    @Override
                    public void onSuccess(String result) {
                        isSetPassword.setValue(result);
                    }
                });
        addDisposable(disposable);
        return isSetPassword;
    }

    /**
     * 修改联系电话
     */
    public MutableLiveData<String> changeUserPhone(String oldPhone, String verifyCode, String newPhone) {
        final MutableLiveData<String> changeResult = new MutableLiveData<>();
        Disposable disposable = mRepository.changeUserPhone(oldPhone, verifyCode, newPhone)
                .subscribeWith(new RxSubscriber<String>("loading", mAbsViewModel) {
                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        changeResult.setValue("");
                    }

                    @Override
                    public void onSuccess(String result) {
                        changeResult.setValue(result);
                    }
                });
        addDisposable(disposable);
        return changeResult;
    }

    /**
     * 注销账户
     */
    public MutableLiveData<String> cancelAccount() {
        // The id sent is whatever string is stored under the "phone" key in the default SPUtils
        // preferences, read at call time.
        String userId = SPUtils.getInstance().getString("phone");
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.cancelAccount(userId)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        mutableLiveData.setValue(result);
                    }
                });
        addDisposable(disposable);
        return mutableLiveData;
    }

    /**
     * 删除消息
     */
    public MutableLiveData<String> deleteMsg(String id) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Disposable disposable = mRepository.deleteMsg(id)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        result.setValue(msg);
                    }
                });
        addDisposable(disposable);
        return result;
    }

    /**
     * 删除所有的消息
     */
    public MutableLiveData<String> deleteAllMsg() {
        MutableLiveData<String> result = new MutableLiveData<>();
        Disposable disposable = mRepository.deleteAllMsg()
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String aBoolean) {
                        result.setValue(aBoolean);
                    }
                });
        addDisposable(disposable);
        return result;
    }

    /**
     * 修改消息状态为已读
     */
    public MutableLiveData<String> setReadAll() {
        MutableLiveData<String> result = new MutableLiveData<>();
        Disposable disposable = mRepository.setReadAll()
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String aBoolean) {
                        result.setValue(aBoolean);
                    }
                });
        addDisposable(disposable);
        return result;
    }

    /**
     * 获取消息列表
     *
     * @param pageNum 页码
     */
    public MutableLiveData<MessageListBean> getMessageList(int pageNum) {
        MutableLiveData<MessageListBean> scancode = new MutableLiveData<>();
        Disposable disposable = mRepository.getMessageList(pageNum)
                .subscribeWith(new RxSubscriber<MessageListBean>() {
                    @Override
                    public void onSuccess(MessageListBean messageList) {
                        scancode.setValue(messageList);
                    }
                });
        addDisposable(disposable);
        return scancode;
    }

    /**
     * 获取是否存在未读消息
     */
    public MutableLiveData<Boolean> getUnreadMsg(long appId) {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.getUnreadMsg(appId)
                .subscribeWith(new RxSubscriber<Boolean>(false) {
                    @Override
                    public void onSuccess(Boolean result) {
                        mutableLiveData.setValue(result);
                    }
                });
        addDisposable(disposable);
        return mutableLiveData;
    }

    /**
     * 扫一扫确认网页登录
     *
     * @param code  二维码
     * @param token 用户token
     */
    public MutableLiveData<String> webLoginConfirm(String code, String token) {
        MutableLiveData<String> scancode = new MutableLiveData<>();
        Disposable disposable = mRepository.webLoginConfirm(code, token)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        scancode.setValue(msg);
                    }
                });
        addDisposable(disposable);
        return scancode;
    }


    /**
     * 修改用户信息
     *
     * @return LiveData
     */
    public MutableLiveData<String> postChangeUser(String baseUrl, UserInfoBean changeUser) {
        MutableLiveData<String> changeLiveData = new MutableLiveData<>();
        // baseUrl must be non-null. For the global base the path is
        // /pd/api/user/UserDetail/modifyUserDetail; otherwise it is
        // /yzn/api/UserDetail/modifyUserDetail, which has no user segment.
        String url = baseUrl.equals(URL.URL_PUBLIC_GLOBAL) ? baseUrl + "/pd/api/user/UserDetail/modifyUserDetail" : baseUrl + "/yzn/api/UserDetail/modifyUserDetail";
        Disposable disposable = mRepository.postChangeUser(url, changeUser)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(String t) {
                        changeLiveData.setValue(t);
                    }

                    @Override
                    protected void onEmpty() {
                        if (baseUrl.equals(URL.URL_PUBLIC_GLOBAL))
                            changeLiveData.setValue("");
                    }

                });
        addDisposable(disposable);
        return changeLiveData;
    }

    /**
     * 在线应用管理
     */
    public MutableLiveData<String> postEditAppList(String appList) {
        final MutableLiveData<String> editResult = new MutableLiveData<>();
        Disposable disposable = mRepository.postEditAppList(appList)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(String result) {
                        editResult.setValue(result);
                    }

                    @Override
                    protected void onEmpty() {
                        editResult.setValue("");
                    }
                });
        addDisposable(disposable);
        return editResult;
    }

    /**
     * 获取验证码
     *
     * @return LiveData
     */
    public MutableLiveData<String> getVerifyCode(String userNo) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Disposable disposable = mRepository.getVerifyCode(userNo)
                .subscribeWith(new RxSubscriber<String>() {
                    @Override
                    protected void onEmpty() {
                        result.setValue(null);
                    }

                    @Override
                    public void onSuccess(String s) {
                        result.setValue(s);
                    }
                });
        addDisposable(disposable);
        return result;
    }

    /**
     * 获取用户信息
     *
     * @return LiveData
     */
    public MutableLiveData<UserInfoBean> getUserInfo() {
        // Each call returns a new LiveData and starts its own request; nothing is cached between
        // calls.
        MutableLiveData<UserInfoBean> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.getUserInfo()
                .subscribeWith(new RxSubscriber<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean result) {
                        mutableLiveData.setValue(result);
                    }
                });
        addDisposable(disposable);
        return mutableLiveData;
    }

    /**
     * 获取个人版菜单
     */
    public MutableLiveData<UserSectionBean> getUserMenu(final String tag) {
        MutableLiveData<UserSectionBean> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.getUserMenu()
                .subscribeWith(new RxSubscriber<List<AppFeatureCategoryDetailInfoQueryVos>>(tag, mAbsViewModel) {
                    @Override
                    public void onSuccess(List<AppFeatureCategoryDetailInfoQueryVos> result) {
                        UserSectionBean userSectionBean = new UserSectionBean();
                        // Sorts the categories into four sections by exact type name. For example,
                        // a list holding the common-functions category and one with an unlisted
                        // name sets only setCommonUse and drops the other. If two categories share
                        // a name, the later one replaces the earlier. An empty list still posts a
                        // fresh bean with no section set.
                        for (AppFeatureCategoryDetailInfoQueryVos vos : result) {
                            if (vos.getTypeName().equals("常用功能")) {
                                userSectionBean.setCommonUse(vos.getAppFeatureCategoryDetailInfoQueryVos());
                            } else if (vos.getTypeName().equals("社群应用")) {
                                userSectionBean.setCommunityApplication(vos.getAppFeatureCategoryDetailInfoQueryVos());
                            } else if (vos.getTypeName().equals("基本功能")) {
                                userSectionBean.setBase(vos.getAppFeatureCategoryDetailInfoQueryVos());
                            } else if (vos.getTypeName().equals("我的商城")) {
                                userSectionBean.setShop(vos.getAppFeatureCategoryDetailInfoQueryVos());
                            }
                        }
                        mutableLiveData.setValue(userSectionBean);
                    }
                });
        addDisposable(disposable);
        return mutableLiveData;
    }

    /**
     * Loads the protocol for linkTag. An empty reply posts null and skips the base onEmpty, so
     * observers must handle null.
     */
    public MutableLiveData<ProtocolInfoBean> getProtocolInfo(String linkTag) {
        MutableLiveData<ProtocolInfoBean> result = new MutableLiveData<>();
        Disposable disposable = mRepository.getProtocolInfo(linkTag)
                .subscribeWith(new RxSubscriber<ProtocolInfoBean>() {
                    @Override
                    protected void onEmpty() {
                        result.setValue(null);
                    }

                    @Override
                    public void onSuccess(ProtocolInfoBean s) {
                        result.setValue(s);
                    }
                });
        addDisposable(disposable);
        return result;
    }

    private MutableLiveData<FunctionAppBean> mFunctionAppListLiveData;

    /**
     * Lazily creates the single shared LiveData that getFunctionAppList fills. Observe it first,
     * since getFunctionAppList returns nothing.
     */
    public MutableLiveData<FunctionAppBean> getFunctionAppListLievData() {
        if (mFunctionAppListLiveData == null) mFunctionAppListLiveData = new MutableLiveData<>();
        return mFunctionAppListLiveData;
    }

    /**
     * 获取企业应用列表
     */
    public void getFunctionAppList() {
        // Each call posts into the same shared LiveData. With overlapping calls the observer sees
        // replies in arrival order and keeps the last one.
        Disposable disposable = mRepository.getFunctionAppList()
                .subscribeWith(new RxSubscriber<FunctionAppBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(FunctionAppBean result) {
                        getFunctionAppListLievData().setValue(result);
                    }
                });
        addDisposable(disposable);
    }


    /**
     * 获取对内应用企业配置
     */
    public MutableLiveData<InternalUrlBean> getInternalUrl() {
        MutableLiveData<InternalUrlBean> scancode = new MutableLiveData<>();
        Disposable disposable = mRepository.getInternalUrl()
                .subscribeWith(new RxSubscriber<InternalUrlBean>() {
                    @Override
                    public void onSuccess(InternalUrlBean internalUrlBean) {
                        scancode.setValue(internalUrlBean);
                    }
                });
        addDisposable(disposable);
        return scancode;
    }


    /*****图片上传*****/
    public MutableLiveData<String> getUpLoadFileLiveData() {
        // Follows the same lazy, shared pattern as the function app list: the first call creates
        // the instance and later calls return it.
        if (mUpLoadFileLiveDat == null) mUpLoadFileLiveDat = new MutableLiveData<>();
        return mUpLoadFileLiveDat;
    }
}
