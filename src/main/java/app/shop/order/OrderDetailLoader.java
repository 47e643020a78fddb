package app.shop.order;

import app.dialog.ConfirmListener;

import com.garrario.module_shop.activity.order.OrderDetailsActivity;

/**
 * On confirm, confirms receipt of the order (loadList) and then reloads the detail.
 */
public final class OrderDetailLoader implements ConfirmListener {

    public final OrderDetailsActivity activity;
    public final String orderId;

    public OrderDetailLoader(OrderDetailsActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onConfirm() {
        activity.viewModel.loadList(orderId).observe(activity, new OrderShippedObserver(activity));
    }
}
