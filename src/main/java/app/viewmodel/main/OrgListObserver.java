/*
 * Subscriber that hands each list result to both a LiveData and a ResultCallback.
 */
package app.viewmodel.main;

import androidx.lifecycle.MutableLiveData;

import app.api.ResultCallback;
import app.net.subscriber.BaseSubscriber;

import java.util.List;

public class OrgListObserver extends BaseSubscriber<List<String>> {
    public final MutableLiveData resultLiveData;
    public final ResultCallback callback;

    public OrgListObserver(MainViewModel mainViewModel, MutableLiveData mutableLiveData, ResultCallback resultCallback) {
        this.resultLiveData = mutableLiveData;
        this.callback = resultCallback;
    }


    @Override
    public void onData(List<String> list) {
        // setValue notifies active observers synchronously, before the callback receives the same
        // list.
        this.resultLiveData.setValue(list);
        this.callback.onResult(list);
    }
}
