/*
 * Subscriber that forwards each string result unchanged to the given LiveData via setValue, which
 * has to run on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

public class StringValueRequest5 extends BaseSubscriber<String> {
    public final MutableLiveData liveData;

    public StringValueRequest5(UserViewModel viewModel, MutableLiveData liveData) {
        super();
        this.liveData = liveData;
    }

    @Override
    public void onData(String s) {
        liveData.setValue(s);
    }
}
