/*
 * Handles the result of a payment check: it records the success flag and pay type in payInfo, then
 * opens the pay-state page or queues another check.
 */
package app.shop.order;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.order.OrderPayActivity;

import app.dialog.MainHandlerHolder;

public final class OrderPayCheckObserver implements Observer {

    public final OrderPayActivity activity;

    public OrderPayCheckObserver(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        boolean paySucceeded = (Boolean) o;
        activity.payInfo.paySucceeded = paySucceeded;
        activity.payInfo.payType = activity.selectedPayType + "";
        activity.parameter.getStoreId();
        if (paySucceeded) {//支付成功
            activity.navigateToPayState(true);
        } else {
            // A failed check with queryCount of 6 or more ends on the failure page; at 5 or below,
            // OrderPayRefreshTask runs another check after 200 ms.
            if (activity.queryCount > 5) {
                activity.navigateToPayState(false);
            } else {
                OrderPayRefreshTask task = new OrderPayRefreshTask(activity);
                MainHandlerHolder.mainHandler.postDelayed(task, 200L);
            }
        }
    }
}
