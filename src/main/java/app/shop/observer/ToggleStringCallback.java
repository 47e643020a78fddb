package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

public class ToggleStringCallback extends BaseSubscriber<String> {

    private final MutableLiveData result;

    public ToggleStringCallback(InvoiceViewModel invoiceViewModel, int state, BaseViewModel invoiceViewModel1, boolean b, boolean b1, MutableLiveData result) {
        super(state, invoiceViewModel1, b, b1);
        this.result=result;
    }

    /**
     * Posts Boolean true, not a string, and uses postValue, so it may be called off the main
     * thread.
     */
    @Override
    public void onBeforeData() {
        result.postValue(true);
    }
}
