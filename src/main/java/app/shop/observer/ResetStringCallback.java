package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

public class ResetStringCallback extends BaseSubscriber<String> {

    private final MutableLiveData result;

    public ResetStringCallback(AddressViewModel addressViewModel, int i, BaseViewModel addressViewModel1, MutableLiveData result) {
        super(i, addressViewModel1);
        this.result=result;
    }

    /**
     * Clears result to an empty string; this is the only value this callback ever writes to
     * result.
     */
    @Override
    public void onBeforeData() {
        result.setValue("");
    }
}
