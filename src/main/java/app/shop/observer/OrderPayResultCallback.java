/*
 * Sets a payment result bean on a caller-supplied LiveData instead of AddressViewModel2's own
 * field. Unlike OrderPayCallback it uses setValue, so onData must run on the main thread, and it
 * adds no business-error handling.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.order.OrderPayBean;

public class OrderPayResultCallback extends BaseSubscriber<OrderPayBean> {

    private final MutableLiveData result;

    public OrderPayResultCallback(AddressViewModel2 orderPayViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onData(OrderPayBean payBean) {
        result.setValue(payBean);
    }
}
