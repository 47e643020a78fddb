/*
 * Publishes the list of return reasons, as received, into the caller's LiveData with setValue,
 * which requires the main thread. The list reference is shared rather than copied.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.order.OrderReturnReason;

import java.util.List;

public class ReturnReasonCallback extends BaseSubscriber<List<OrderReturnReason>> {

    private final MutableLiveData result;

    public ReturnReasonCallback(AfterSaleViewModel afterSaleViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onData(List<OrderReturnReason> reasons) {
        result.setValue(reasons);
    }
}
