/*
 * Runnable that repeats the payment-result query; OrderPayCheckObserver posts it to the main
 * handler with a 200 ms delay after a failed check.
 */
package app.shop.order;

import com.garrario.module_shop.activity.order.OrderPayActivity;

public final class OrderPayRefreshTask implements Runnable {

    public final OrderPayActivity activity;

    public OrderPayRefreshTask(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.queryPayResult();
    }
}
