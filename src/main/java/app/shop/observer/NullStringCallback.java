/*
 * Marks a String request by setting null on the caller's LiveData in onBeforeData. Observers must
 * treat null as the signal, unlike the callbacks that emit an empty string.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

public class NullStringCallback extends BaseSubscriber<String> {

    private final MutableLiveData result;

    public NullStringCallback(AfterSaleViewModel afterSaleViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onBeforeData() {
        result.setValue(null);
    }
}
