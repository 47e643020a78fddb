/*
 * Forwards each string result into the supplied MutableLiveData via setValue, which Android
 * requires to be called on the main thread. The mode and owner are passed to BaseSubscriber.
 */
package app.news.viewmodel;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

public class LiveDataStringCallback extends BaseSubscriber<String> {
    public final MutableLiveData resultLiveData;

    @Override
    public void onData(String data) {
        resultLiveData.setValue(data);
    }

    public LiveDataStringCallback(NewsViewModel viewModel, int mode, BaseViewModel owner,
            MutableLiveData resultLiveData) {
        super(mode, owner);
        this.resultLiveData = resultLiveData;
    }
}
