/*
 * Replaces the tracking activity's adapter contents with each emitted list, which is passed as a
 * raw List to setList.
 */
package app.shop.order;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.order.OrderCityTrackingActivity;

import java.util.List;

public final class CityTrackingListObserver implements Observer {
  public final OrderCityTrackingActivity activity;

  @Override
  public final void onChanged(Object t) {
    activity.adapter.setList((List) t);
  }

  public CityTrackingListObserver(OrderCityTrackingActivity activity) {
    this.activity = activity;
  }
}
