/*
 * Puts each emitted string into the tracking screen's header title view; a non-String value fails
 * the cast with ClassCastException.
 */
package app.shop.order;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.order.OrderCityTrackingActivity;

public final class CityTrackingTextObserver implements Observer {
  public final OrderCityTrackingActivity activity;

  @Override
  public final void onChanged(Object t) {
    activity.headTitleView.setText((String) t);
  }

  public CityTrackingTextObserver(OrderCityTrackingActivity activity) {
    this.activity = activity;
  }
}
