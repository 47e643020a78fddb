/*
 * Sets the received head/foot bean on the caller's LiveData, like HeadFootCallback. It keeps
 * BaseSubscriber's default error-toast behaviour and uses its no-argument constructor.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import com.garrario.module_base.entity.HeadFootBean;

public class HeadFootResultCallback extends BaseSubscriber<HeadFootBean> {
    private final MutableLiveData result;

    public HeadFootResultCallback(HelpViewModel helpViewModel, MutableLiveData result) {
        this.result=result;
    }

    @Override
    public void onData(HeadFootBean footBeans) {
        result.setValue(footBeans);
    }
}
