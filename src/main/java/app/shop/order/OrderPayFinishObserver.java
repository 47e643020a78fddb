/*
 * Closes the payment activity whenever the observed value changes; the value itself is ignored, so
 * any emission, including null, finishes it.
 */
package app.shop.order;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.order.OrderPayActivity;

public final class OrderPayFinishObserver implements Observer {

    public final OrderPayActivity activity;

    public OrderPayFinishObserver(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        activity.finish();
    }
}
