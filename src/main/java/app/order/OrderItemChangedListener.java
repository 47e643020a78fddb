/*
 * Source for an RxJava Observable. When it is subscribed, it redraws the row at the stored
 * position in the owning order list's adapter. It never calls the emitter, so subscribers receive
 * no items and no completion. RecyclerView adapter calls belong on the main thread, so the
 * subscribe thread matters here.
 */
package app.order;

import com.garrario.module_shop.fragment.order.OrderListFragment.OrderItemChangeRunnable;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class OrderItemChangedListener implements ObservableOnSubscribe {
    public final OrderItemChangeRunnable owner;

    public final int position;

    public OrderItemChangedListener(OrderItemChangeRunnable owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        this.owner.fragment.orderAdapter.notifyItemChanged(this.position);
    }
}
