/*
 * Sets "" on the caller's LiveData in onBeforeData as a completion marker for a String request.
 * This mirrors the inline subscribers in AddressViewModel's deleteAddress and searchAddress.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

public class ResetStringCallback extends BaseSubscriber<String> {

    private final MutableLiveData result;

    public ResetStringCallback(AddressViewModel addressViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onBeforeData() {
        result.setValue("");
    }
}
