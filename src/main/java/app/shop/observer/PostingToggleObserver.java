/*
 * Turns a String request into a Boolean on result: true from onBeforeData, or false after either
 * error callback. Every update goes through postValue, and showErrors is passed to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

public class PostingToggleObserver extends BaseSubscriber<String> {
    public final MutableLiveData result;
    public PostingToggleObserver(AddressViewModel2 addressViewModel, int flags, BaseViewModel baseViewModel, boolean showErrors, MutableLiveData result) {
        super(flags, baseViewModel, showErrors);
        this.result=result;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // postValue queues the value for the main thread, so this works whichever thread calls
        // onError.
        result.postValue(false);
    }

    @Override
    public void handleError(HttpException e) {
        super.handleError(e);
        result.postValue(false);
    }

    @Override
    public void onBeforeData() {
        result.postValue(true);
    }


}
