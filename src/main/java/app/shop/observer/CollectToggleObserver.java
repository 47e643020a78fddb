/*
 * Turns a String request into a Boolean outcome on result: true from onBeforeData, or false after
 * onError or handleError. showToast goes to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;

public class CollectToggleObserver extends BaseSubscriber<String> {
    public final MutableLiveData result;

    public CollectToggleObserver(SettlementViewModel settlementViewModel, boolean showToast, MutableLiveData result) {
        super(showToast);
        this.result = result;
    }

    @Override
    public void onError(Throwable e) {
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
        // The response string is not read; reaching this hook is what counts as success.
        result.setValue(true);
    }
}
