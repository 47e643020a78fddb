/*
 * Drives the sign-in screens. Each public action subscribes to a UserRepository call, registers
 * the subscription with addDisposable, and reports the outcome through a LiveData that views
 * observe. Both login methods run the same chain: on success they store user info from the
 * LoginBean together with the phone number the user typed, store IM credentials and post a login
 * event only when an IM token came back, then call jumpGuide, whose result or null lands in
 * jumpGuideLiveData. isHasInterested publishes whether the user has orgs and then navigates to the
 * guide or the main screen.
 */
package com.garrario.module_sign.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.EventKey;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_sign.data.pojo.LoginBean;
import com.garrario.module_sign.data.source.UserRepository;

import java.util.HashMap;

public class UserViewModel extends AbsViewModel<UserRepository> {
    /**
     * This and the other m-prefixed LiveData fields are created lazily by their getters, so read
     * them through the getter rather than the field.
     */
    private MutableLiveData<HashMap<String, String>> mLoginOutLiveData;
    private MutableLiveData<String> mRevisePassLiveData;
    private MutableLiveData<Boolean> searchOrgLiveData = new MutableLiveData<>();
    /**
     * Public and created eagerly. It receives null when the guide request fails, so observers are
     * notified of failure too.
     */
    public MutableLiveData<JumpGuideResponse> jumpGuideLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mSendVerifyCodeLiveData;

    public UserViewModel(@NonNull Application application) {
        super(application);
    }

    private void isHasInterested() {
        addDisposable(mRepository.isHasInterested().subscribeWith(new RxSubscriber<Boolean>(false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Failure is reported as false, the same value a user with no orgs produces.
                getSearchOrgLiveData().setValue(false);
            }

            @Override
            public void onSuccess(Boolean haveOrgs) {
                getSearchOrgLiveData().setValue(haveOrgs);
                // Shown only on the success path, before navigating: true opens the guide screen,
                // false opens the main screen.
                ToastUtils.showShort("登录成功");
                if (haveOrgs) {
                    RouterUtil.navGuideActivity();
                } else {
                    RouterUtil.navMainActivity();
                }
            }
        }));
    }

    public MutableLiveData<HashMap<String, String>> getLoginOutLiveData() {
        // Assigns and returns in one expression: the first call creates the LiveData, and later
        // calls return that same instance.
        return mLoginOutLiveData = mLoginOutLiveData == null ? new MutableLiveData<>() : mLoginOutLiveData;
    }

    public MutableLiveData<String> getRevisePassLiveData() {
        return mRevisePassLiveData = mRevisePassLiveData == null ? new MutableLiveData<>() : mRevisePassLiveData;
    }

    public MutableLiveData<Boolean> getSearchOrgLiveData() {
        return searchOrgLiveData;
    }

    public MutableLiveData<String> getSendVerifyCodeLiveData() {
        return mSendVerifyCodeLiveData = mSendVerifyCodeLiveData == null ? new MutableLiveData<>() : mSendVerifyCodeLiveData;
    }

    public void getVerifyCode(String telephone) {
        addDisposable(mRepository.getVerifyCode(telephone)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {

                    @Override
                    protected void onEmpty() {
                        // Observers get an explicit null when the response carries no data, so an
                        // empty reply is still delivered.
                        getSendVerifyCodeLiveData().setValue(null);
                    }

                    @Override
                    public void onSuccess(String data) {
                        getSendVerifyCodeLiveData().setValue(data);
                    }
                }));
    }

    public void jumpGuide() {
        addDisposable(mRepository.jumpGuide().subscribeWith(new RxSubscriber<JumpGuideResponse>(false) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // postValue works whatever thread the callback arrives on, unlike the setValue
                // calls elsewhere, which must run on the main thread.
                jumpGuideLiveData.postValue(null);
            }

            @Override
            public void onSuccess(JumpGuideResponse data) {
                jumpGuideLiveData.postValue(data);
            }
        }));
    }

    public void phoneCodeLoginWithIM(String name, String passWord) {
        addDisposable(mRepository.phoneCodeLoginWithIM(name, passWord)
                .subscribeWith(new RxSubscriber<LoginBean>("merge_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // The typed name is stored as the phone, because the login response
                        // carries no phone field that is used here.
                        mRepository.saveUserInfo(loginBean.getUserId(), loginBean.getToken(), name, loginBean.getPermit());
                        // Without an IM token, neither the IM credentials nor the login event are
                        // sent, but the guide lookup still runs.
                        if (!TextUtils.isEmpty(loginBean.getIm_token())) {
                            mRepository.saveIMInfo(loginBean.getUserId(), loginBean.getIm_token());
                            EventKey.EventTool.postLoginEvent();
                        }
                        jumpGuide();
                    }
                }));
    }

    public void revisePassWord(String phone, String newPwd, String code) {
        addDisposable(mRepository.revisePassWord(phone, newPwd, code)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(String data) {
                        getRevisePassLiveData().setValue(data);
                    }
                }));
    }

    public void verifyCodeLoginWithIM(String name, String code) {
        addDisposable(mRepository.verifyCodeLoginWithIM(name, code).subscribeWith(new RxSubscriber<LoginBean>("single_progress", mAbsViewModel) {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // Same post-login sequence as phoneCodeLoginWithIM, so a change to one usually
                // belongs in both.
                mRepository.saveUserInfo(loginBean.getUserId(),
                        loginBean.getToken(), name, loginBean.getPermit());
                if (!TextUtils.isEmpty(loginBean.getIm_token())) {
                    mRepository.saveIMInfo(loginBean.getUserId(), loginBean.getIm_token());
                    EventKey.EventTool.postLoginEvent();
                }
                jumpGuide();
            }
        }));
    }
}
