/*
 * Single shared listener with no fields, passed by RemindSellerObserver to its dialog. On confirm
 * it only reads OrderListFragment.DEFAULT_TYPE into a local variable.
 */
package app.order;

import app.dialog.ConfirmListener;

import com.garrario.module_shop.fragment.order.OrderListFragment;

public final class OrderListLoadedCallback implements ConfirmListener {
    public static final OrderListLoadedCallback INSTANCE = new OrderListLoadedCallback();

    @Override
    public final void onConfirm() {
        int orderType = OrderListFragment.DEFAULT_TYPE;
    }
}
