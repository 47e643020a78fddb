/*
 * Binds a logistics response into an OrderDetailViewModel. Error code 52014 is handled as a quiet
 * no-logistics case: no toast, and bindLogistics receives null, so dispatcherStatus becomes -1.
 */
package app.shop.observer;

import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;

public class OrderLogisticsCallback extends BaseSubscriber<OrderLogisticsBean> {

    private final OrderDetailViewModel viewModel;

    public OrderLogisticsCallback(OrderDetailViewModel orderDetailViewModel, int mode, BaseViewModel liveDataHolder) {
        super(mode, liveDataHolder);
        this.viewModel=orderDetailViewModel;
    }

    @Override
    public void onData(OrderLogisticsBean orderLogisticsBean) {
        OrderDetailViewModel.bindLogistics(viewModel, orderLogisticsBean);
    }

    @Override
    public boolean shouldShowErrorToast(int code) {
        return code != 52014;
    }

    @Override
    public void handleError(HttpException e) {
        // super.handleError is not called, so for any other code this override does nothing.
        if (e.code == 52014) {
            OrderDetailViewModel.bindLogistics(viewModel, null);
        }
    }
}
