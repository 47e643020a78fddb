/*
 * Turns a Boolean request into a value on the given LiveData: the response value on success, or
 * false after onError or handleError.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

public class BooleanObserver extends BaseSubscriber<Boolean> {
    public final MutableLiveData result;

    public BooleanObserver(AddressViewModel2 addressViewModel, MutableLiveData result) {
        this.result = result;

    }

    @Override
    public void onError(Throwable e) {
        // super runs first, so the base error handling is done before observers see false.
        super.onError(e);
        result.setValue(false);
    }

    @Override
    public void handleError(HttpException e) {
        super.handleError(e);
        result.setValue(false);
    }

    @Override
    public void onData(Boolean data) {
        result.setValue(data);
    }
}
