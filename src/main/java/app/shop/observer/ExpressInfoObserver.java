/*
 * Forwards an ExpressInfoBean response unchanged into the caller's LiveData, with flags and
 * baseViewModel passed to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.order.ExpressInfoBean;

public class ExpressInfoObserver extends BaseSubscriber<ExpressInfoBean> {
    public final MutableLiveData result;
    public ExpressInfoObserver(AddressViewModel2 addressViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public void onData(ExpressInfoBean data) {
        // result is raw, so observers cast the value back to ExpressInfoBean.
        result.setValue(data);
    }
}
