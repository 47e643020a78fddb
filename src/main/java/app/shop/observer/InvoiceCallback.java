/*
 * Forwards a list of order invoices into the caller's LiveData unchanged; state and the view model
 * pass through to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.order.OrderInvoicebean;

import java.util.List;

public class InvoiceCallback extends BaseSubscriber<List<OrderInvoicebean>> {

    private final MutableLiveData result;

    public InvoiceCallback(InvoiceViewModel invoiceViewModel, int state, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(state, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onData(List<OrderInvoicebean> orderInvoicebeans) {
        // setValue must run on the main thread. The list is passed by reference, so later changes
        // to it are visible to observers.
        result.setValue(orderInvoicebeans);
    }
}
