/*
 * Subscriber that publishes each Boolean result to the given LiveData. showError is passed to
 * BaseSubscriber's boolean constructor, and setValue needs the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

public class BooleanRequest extends BaseSubscriber<Boolean> {
    public final MutableLiveData liveData;

    public BooleanRequest(UserViewModel viewModel, boolean showError, MutableLiveData liveData) {
        super(showError);
        this.liveData = liveData;
    }

    @Override
    public void onData(Boolean aBoolean) {
        liveData.setValue(aBoolean);
    }
}
