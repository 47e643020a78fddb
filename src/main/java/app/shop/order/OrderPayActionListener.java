package app.shop.order;

import app.attrs.AppUtils;
import app.api.StatusCallback;

import com.garrario.module_shop.activity.order.OrderPayActivity;

/**
 * Result callback set on PayResultHandler.listener before an Ali-pay SDK payment (PayRunnable).
 * Success asks the server for the order's pay state; failure or cancel opens the result page.
 */
public class OrderPayActionListener implements StatusCallback {

    public final OrderPayActivity activity;

    public OrderPayActionListener(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.queryCount = 0;
        activity.payStatus = 5;
        activity.queryPayResult();
    }

    @Override
    public void onFailure() {
        activity.payStatus = 6;
        AppUtils.navigateWithParam("/shop/order_pay_state", activity.payInfo);
    }
}
