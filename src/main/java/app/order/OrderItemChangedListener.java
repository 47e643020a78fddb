package app.order;

import com.garrario.module_shop.fragment.order.OrderListFragment.OrderItemChangeRunnable;

import g.b.g_2;
import g.b.h_2;

/**
 * Redraws one order row. The position must still point at that row when this runs.
 */
public final class OrderItemChangedListener implements h_2 {
    public final OrderItemChangeRunnable owner;

    public final int position;

    public OrderItemChangedListener(OrderItemChangeRunnable owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void a(g_2 emitter) {
        this.owner.fragment.orderAdapter.notifyItemChanged(this.position);
    }
}
