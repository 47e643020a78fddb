/*
 * Sets an empty string into a LiveData in onBeforeData. Since it overrides no onData, the response
 * value itself never reaches that LiveData through this class.
 */
package app.home.vm.enterprise;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

public class EmptyStringCallback extends BaseSubscriber<String> {

    public final MutableLiveData emptyStringLiveData;

    public EmptyStringCallback(EnterpriseViewModel vm, int loading, BaseViewModel viewModel, MutableLiveData emptyStringLiveData) {
        super(loading, viewModel);
        this.emptyStringLiveData = emptyStringLiveData;
    }

    @Override
    public void onBeforeData() {
        // setValue here means onBeforeData must run on the main thread.
        emptyStringLiveData.setValue("");
    }
}
