/*
 * Reacts to a finished request started by ReturnCancelTask by posting "refresh_action" for order
 * lists. A value that is not a String throws at the cast.
 */
package app.order;


import androidx.lifecycle.Observer;

import com.garrario.module_shop.fragment.order.OrderListFragment;

public final class OrderRefreshObserver implements Observer {
    public final OrderListFragment fragment;

    public OrderRefreshObserver(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        String result = (String) o;
        fragment.postEvent("refresh_action", null);
    }
}
