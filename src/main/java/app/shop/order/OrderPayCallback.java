package app.shop.order;

import app.dialog.OrderActionCallback;

import com.garrario.module_shop.activity.order.OrderPayActivity;

/**
 * Listener of the give-up-payment dialog in OrderPayActivity. It only carries the activity:
 * ConfirmCancelDialog reads the order id from it on cancel and then finishes it.
 */
public final class OrderPayCallback implements OrderActionCallback {

    public final OrderPayActivity activity;

    public OrderPayCallback(OrderPayActivity activity) {
        this.activity = activity;
    }
}
