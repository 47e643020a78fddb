package app.shop.observer;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.order.OrderPayBean;

public class OrderPayCallback extends BaseSubscriber<OrderPayBean> {

    private final OrderPayViewModel viewModel;

    public OrderPayCallback(OrderPayViewModel orderPayViewModel, int i, BaseViewModel orderPayViewModel1) {
        super(i, orderPayViewModel1);
        this.viewModel=orderPayViewModel;
    }

    @Override
    public void onData(Object obj) {
        OrderPayBean payBean = (OrderPayBean) obj;
        viewModel.getOrderPay().postValue(payBean);
    }

    /**
     * A business error still delivers its OrderPayBean to the same LiveData as success, after
     * setting the loading state with false and 4.
     */
    @Override
    public void onBusinessError(Object obj, String message) {
        OrderPayBean orderPayBean = (OrderPayBean) obj;
        updateLoadingState(false, 4);
        viewModel.getOrderPay().postValue(orderPayBean);
    }
}
