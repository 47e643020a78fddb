/*
 * Forwards a list of strings into the caller's LiveData, with flags and baseViewModel passed to
 * BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import java.util.List;

public class StringListObserver extends BaseSubscriber<List<String>> {
    public final MutableLiveData result;

    public StringListObserver(CollectViewModel collectViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(List<String> data) {
        // result is raw, so observers cast the value back to List of String.
        result.setValue(data);
    }

}
