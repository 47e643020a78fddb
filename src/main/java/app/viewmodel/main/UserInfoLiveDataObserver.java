/*
 * Subscriber that publishes each UserInfoBean result to the supplied MutableLiveData; other
 * handling comes from BaseSubscriber's no-argument constructor.
 */
package app.viewmodel.main;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.UserInfoBean;

public class UserInfoLiveDataObserver extends BaseSubscriber<UserInfoBean> {

    public final MutableLiveData liveData;

    public UserInfoLiveDataObserver(UserBaseViewModel userBaseViewModel, MutableLiveData mutableLiveData) {
        liveData = mutableLiveData;
    }

    @Override
    public void onData(UserInfoBean userInfoBean) {
        liveData.setValue(userInfoBean);
    }

}
