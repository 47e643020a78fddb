/*
 * Observer that calls the fragment's loadOrders each time its LiveData emits. The emitted value is
 * ignored.
 */
package app.order;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.fragment.order.OrderListFragment;

public final class OrderListReloadObserver implements Observer {
    public final OrderListFragment fragment;

    public OrderListReloadObserver(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        this.fragment.loadOrders();
    }
}
