/*
 * Subscriber that posts an empty string to the given LiveData from onBeforeData. The response
 * string itself is not passed on.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class EmptyStringRequest2 extends BaseSubscriber<String> {
    public final MutableLiveData liveData;

    public EmptyStringRequest2(UserViewModel viewModel, int mode, BaseViewModel baseViewModel, MutableLiveData liveData) {
        super(mode, baseViewModel);
        this.liveData = liveData;
    }

    @Override
    public void onBeforeData() {
        liveData.setValue("");
    }
}
