/*
 * Posts Boolean true, not a String, to the caller's raw LiveData from onBeforeData. postValue lets
 * this run off the main thread, and showErrors and showToast pass through to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

public class ToggleStringCallback extends BaseSubscriber<String> {

    private final MutableLiveData result;

    public ToggleStringCallback(InvoiceViewModel invoiceViewModel, int state, BaseViewModel liveDataHolder, boolean showErrors, boolean showToast, MutableLiveData result) {
        super(state, liveDataHolder, showErrors, showToast);
        this.result=result;
    }

    @Override
    public void onBeforeData() {
        result.postValue(true);
    }
}
