package app.shop.order;

import app.shop.order.adapter.OrderTrackItemBinder;

import com.garrario.module_shop.activity.order.OrderCityTrackingActivity;

/**
 * Track-row listener of the city tracking page; it only carries the page.
 */
public final class CityTrackingCallback implements OrderTrackItemBinder.OnTrackClickListener {

    public final OrderCityTrackingActivity activity;

    public CityTrackingCallback(OrderCityTrackingActivity activity) {
        this.activity = activity;
    }
}
