/*
 * Turns a String request into a Boolean outcome on result: true from onBeforeData, or false after
 * onError or handleError. Both toast flags, flags and baseViewModel go to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

public class ToggleObserver extends BaseSubscriber<String> {
    public final MutableLiveData result;

    public ToggleObserver(AddressViewModel2 addressViewModel, int flags, BaseViewModel baseViewModel, boolean showErrorToast, boolean showToast, MutableLiveData result) {
        super(flags, baseViewModel, showErrorToast, showToast);
        this.result = result;
    }

    @Override
    public void onError(Throwable e) {
        // super runs first, so base error reporting is done before observers see false.
        super.onError(e);
        result.setValue(false);
    }

    @Override
    public void handleError(HttpException e) {
        super.handleError(e);
        result.setValue(false);
    }

    @Override
    public void onBeforeData() {
        // The response string is not read; reaching this hook alone means success.
        result.setValue(true);
    }
}
