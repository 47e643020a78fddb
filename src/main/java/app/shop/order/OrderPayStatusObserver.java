/*
 * Sets the activity's payStatus to 9 on any emission; the observed value is never read, so its
 * content and nullness do not matter.
 */
package app.shop.order;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.order.OrderPayActivity;

public final class OrderPayStatusObserver implements Observer {

    public final OrderPayActivity activity;

    public OrderPayStatusObserver(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        activity.payStatus = 9;
    }
}
