/*
 * Forwards an order return detail bean unchanged into the caller's LiveData. Mode and the view
 * model go to BaseSubscriber, and because the LiveData is raw, observers must cast the value to
 * OrderReturnDetailBean themselves.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.order.OrderReturnDetailBean;

public class ReturnDetailCallback extends BaseSubscriber<OrderReturnDetailBean> {

    private final MutableLiveData result;

    public ReturnDetailCallback(AfterSaleViewModel afterSaleViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onData(OrderReturnDetailBean returnDetailBean) {
        result.setValue(returnDetailBean);
    }
}
