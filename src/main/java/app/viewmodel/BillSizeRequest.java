/*
 * Subscriber that publishes each bill size bean it receives to the given LiveData. mode and
 * baseViewModel are forwarded to BaseSubscriber.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

import com.garrario.module_base.entity.MyBillSizeBean;

public class BillSizeRequest extends BaseSubscriber<MyBillSizeBean> {
    public final MutableLiveData liveData;

    public BillSizeRequest(ReviewViewModel viewModel, int mode, BaseViewModel baseViewModel, MutableLiveData liveData) {
        super(mode, baseViewModel);
        this.liveData = liveData;
    }

    @Override
    public void onData(MyBillSizeBean billSizeBean) {
        // LiveData.setValue requires the main thread, so this subscriber must be fed there.
        liveData.setValue(billSizeBean);
    }
}
