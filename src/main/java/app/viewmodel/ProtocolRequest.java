/*
 * Subscriber that publishes each protocol info bean to the given LiveData. It uses
 * BaseSubscriber's no-argument constructor, and setValue must run on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_me.entity.ProtocolInfoBean;

public class ProtocolRequest extends BaseSubscriber<ProtocolInfoBean> {
    public final MutableLiveData liveData;

    public ProtocolRequest(UserViewModel viewModel, MutableLiveData liveData) {
        super();
        this.liveData = liveData;
    }

    @Override
    public void onData(ProtocolInfoBean protocolInfoBeanBaseResponse) {
        liveData.setValue(protocolInfoBeanBaseResponse);
    }
}
