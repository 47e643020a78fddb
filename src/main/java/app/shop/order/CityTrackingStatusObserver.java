/*
 * Turns an emitted status code into either a bottom-sheet state or an error layout on the tracking
 * screen.
 */
package app.shop.order;

import androidx.lifecycle.Observer;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_shop.activity.order.OrderCityTrackingActivity;

public final class CityTrackingStatusObserver implements Observer {
  public final OrderCityTrackingActivity activity;

  @Override
  public final void onChanged(Object t) {
    Integer value = (Integer) t;
    // A code of -1 shows the shop_order_delete_error layout. Code 1 sets sheet state 3, and any
    // other code sets state 4. A null value fails on unboxing.
    if (value != -1) {
      activity.bottomSheetBehavior.setState(value == 1 ? 3 : 4);
    } else {
      activity.getStatusView().showLayout(R.layout.shop_order_delete_error, MultipleStatusView.DEFAULT_LAYOUT_PARAMS);
    }
  }

  public CityTrackingStatusObserver(OrderCityTrackingActivity activity) {
    this.activity = activity;
  }
}
