/*
 * Pushes a String result into the LiveData supplied at construction. The OrgQueryViewModel it is
 * built with is not kept.
 */
package app.home.vm.enterprise;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

public class StringResultCallback extends BaseSubscriber<String> {

    public final MutableLiveData stringResultLiveData;

    /**
     * loading and viewModel pass straight to BaseSubscriber.
     */
    public StringResultCallback(OrgQueryViewModel vm, int loading, BaseViewModel viewModel, MutableLiveData stringResultLiveData) {
        super(loading, viewModel);
        this.stringResultLiveData = stringResultLiveData;
    }

    @Override
    public void onData(String data) {
        stringResultLiveData.setValue(data);
    }
}
