/*
 * Moves the tracking map camera to fit each emitted LatLngBounds.
 */
package app.shop.order;

import androidx.lifecycle.Observer;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.garrario.module_shop.activity.order.OrderCityTrackingActivity;

public final class CityTrackingBoundsObserver implements Observer {
  public final OrderCityTrackingActivity activity;

  @Override
  public final void onChanged(Object t) {
    // Bounds that arrive before aMap is set are dropped, not kept for later.
    if (activity.aMap != null) {
      // 50 is the padding argument passed along with the bounds.
      activity.aMap.animateCamera(CameraUpdateFactory.newLatLngBounds((LatLngBounds)t, 50));
    }
  }

  public CityTrackingBoundsObserver(OrderCityTrackingActivity activity) {
    this.activity = activity;
  }
}
