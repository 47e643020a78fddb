/*
 * On confirm, reloads the detail of the stored order id through the activity's view model and
 * hands the result to an OrderShippedObserver tied to the activity's lifecycle.
 */
package app.shop.order;

import app.dialog.ConfirmListener;
import app.shop.observer.AddressViewModel2;

import com.garrario.module_shop.activity.order.OrderDetailsActivity;

public final class OrderDetailsLoader implements ConfirmListener {

    public final OrderDetailsActivity activity;
    public final String orderId;

    public OrderDetailsLoader(OrderDetailsActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onConfirm() {
        activity.viewModel.loadDetail(orderId).observe(activity, new OrderShippedObserver(activity));
    }
}
