/*
 * Holds the OrderTrackItemBinder that created it, so that a link tap on a track row can reach that
 * binder.
 */
package app.shop.order.adapter;

import com.alex.textview.view.LinkTextView;

public class LinkClickListener implements LinkTextView.OnLinkClickListener {
    public final OrderTrackItemBinder binder;

    public LinkClickListener(OrderTrackItemBinder binder) {
        this.binder = binder;
    }
}
