/*
 * Subscriber that publishes each bill bean it receives to the given LiveData. mode and
 * baseViewModel are forwarded to BaseSubscriber.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

import com.garrario.module_base.entity.MyBillBean;

public class BillRequest extends BaseSubscriber<MyBillBean> {
    public final MutableLiveData liveData;

    public BillRequest(ReviewViewModel viewModel, int mode, BaseViewModel baseViewModel, MutableLiveData liveData) {
        super(mode, baseViewModel);
        this.liveData = liveData;
    }

    @Override
    public void onData(MyBillBean myBillBean) {
        // setValue is a main-thread-only LiveData call, so results must arrive on that thread.
        liveData.setValue(myBillBean);
    }
}
