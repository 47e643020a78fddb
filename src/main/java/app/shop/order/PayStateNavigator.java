/*
 * Outcome callback for the in-app payment: success resets the query count and checks the payment
 * result again, failure opens the pay-state page with the current payInfo.
 */
package app.shop.order;

import app.attrs.AppUtils;
import app.api.StatusCallback;

import com.garrario.module_shop.activity.order.OrderPayActivity;

public class PayStateNavigator implements StatusCallback {

    public final OrderPayActivity activity;

    public PayStateNavigator(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Resetting queryCount gives the retry limit in OrderPayCheckObserver a fresh count.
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
