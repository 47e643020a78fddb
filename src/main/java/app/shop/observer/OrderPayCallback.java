/*
 * Delivers order payment results to AddressViewModel2's getOrderPay LiveData through postValue,
 * which may be called from any thread.
 */
package app.shop.observer;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.order.OrderPayBean;

public class OrderPayCallback extends BaseSubscriber<OrderPayBean> {

    private final AddressViewModel2 viewModel;

    public OrderPayCallback(AddressViewModel2 orderPayViewModel, int mode, BaseViewModel liveDataHolder) {
        super(mode, liveDataHolder);
        this.viewModel=orderPayViewModel;
    }

    @Override
    public void onData(OrderPayBean payBean) {
        viewModel.getOrderPay().postValue(payBean);
    }

    @Override
    public void onBusinessError(OrderPayBean orderPayBean, String message) {
        // On a business error the loading state is updated first and the bean is still posted.
        // Observers get a bean on both the success and business-error paths and must tell them
        // apart from its contents.
        updateLoadingState(false, 4);
        viewModel.getOrderPay().postValue(orderPayBean);
    }
}
