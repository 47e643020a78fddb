/*
 * Subscriber that publishes each account bean it receives to the given LiveData. mode and
 * baseViewModel are handed to BaseSubscriber.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

import com.garrario.module_me.entity.UserAccountBean;

public class AccountRequest extends BaseSubscriber<UserAccountBean> {
    public final MutableLiveData liveData;

    public AccountRequest(UserViewModel viewModel, int mode, BaseViewModel baseViewModel, MutableLiveData liveData) {
        super(mode, baseViewModel);
        this.liveData = liveData;
    }

    @Override
    public void onData(UserAccountBean data) {
        // LiveData.setValue must run on the main thread, so the stream feeding this subscriber has
        // to deliver there.
        liveData.setValue(data);
    }
}
