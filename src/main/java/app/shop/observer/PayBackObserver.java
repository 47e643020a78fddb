/*
 * Forwards a PayBackBeen response unchanged into the caller's LiveData, with flags and
 * baseViewModel passed to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.activity.order.been.PayBackBeen;

public class PayBackObserver extends BaseSubscriber<PayBackBeen> {
    public final MutableLiveData result;
    public PayBackObserver(AddressViewModel2 addressViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(PayBackBeen data) {
        // result is raw, so observers cast the value back to PayBackBeen.
        result.setValue(data);
    }

}
