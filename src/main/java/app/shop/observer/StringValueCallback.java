/*
 * Publishes a String response, or "" when BaseSubscriber reports empty data, so empty answers
 * still reach observers. This matches the inline subscriber in AddressViewModel's saveAddress.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

public class StringValueCallback extends BaseSubscriber<String> {

    private final MutableLiveData result;

    public StringValueCallback(AddressViewModel addressViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onEmptyData() {
        result.setValue("");
    }

    @Override
    public void onData(String value) {
        result.setValue(value);
    }
}
