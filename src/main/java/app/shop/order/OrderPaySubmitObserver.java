package app.shop.order;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.shop.api.ShopConstants;

import com.garrario.module_shop.activity.order.OrderSubmitActivity;
import com.garrario.module_shop.entity.order.OrderPayBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The order was generated: the cart badge is refreshed, the pay page opens with the OrderPayBean
 * and the submit page closes.
 */
public final class OrderPaySubmitObserver implements Observer<OrderPayBean> {

    public final OrderSubmitActivity activity;

    public OrderPaySubmitObserver(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(OrderPayBean bean) {
        if (bean == null) return;
        LiveEventBus.get(ShopConstants.sharedValue).post("");
        AppUtils.navigateWithParam("/shop/pay", bean);
        activity.finish();
    }
}
