package app.home.vm.enterprise;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

/**
 * Publishes the merchant application's answer; status and errors go through the view model.
 */
public class ApplyResultSubscriber extends BaseSubscriber<String> {

    public final MutableLiveData resultLiveData;

    public ApplyResultSubscriber(EnterpriseViewModel vm, int mode, MutableLiveData resultLiveData) {
        super(mode, (app.base.BaseViewModel) vm);
        this.resultLiveData = resultLiveData;
    }

    @Override
    public void onData(String data) {
        resultLiveData.setValue(data);
    }
}
