/*
 * Subscriber that publishes each user info bean it receives to the given LiveData. It uses
 * BaseSubscriber's no-argument constructor, and setValue requires the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.UserInfoBean;

public class UserInfoRequestLive extends BaseSubscriber<UserInfoBean> {

    public final MutableLiveData liveData;

    public UserInfoRequestLive(UserViewModel viewModel, MutableLiveData liveData) {
        super();
        this.liveData = liveData;
    }

    @Override
    public void onData(UserInfoBean userInfoBean) {
        liveData.setValue(userInfoBean);
    }

}
