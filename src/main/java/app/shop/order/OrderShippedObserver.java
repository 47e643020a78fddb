package app.shop.order;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.order.OrderDetailsActivity;

/**
 * After an order action on the detail page (cancel or confirm receipt) succeeded: the lists are
 * told to refresh and the detail is loaded again.
 */
public final class OrderShippedObserver implements Observer<String> {

    public final OrderDetailsActivity activity;

    public OrderShippedObserver(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String s) {
        activity.postEvent("refresh_action", null);
        activity.loadOrderDetail();
    }
}
