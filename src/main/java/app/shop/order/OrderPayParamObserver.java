/*
 * Stores newly observed payment parameters on the activity and then builds the payment view.
 */
package app.shop.order;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.order.OrderPayActivity;
import com.garrario.module_shop.entity.order.OrderPayBean;

public final class OrderPayParamObserver implements Observer {

    public final OrderPayActivity activity;

    public OrderPayParamObserver(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The bean is stored before initPayView runs, so the view is built from the new
        // parameters.
        activity.parameter = (OrderPayBean) o;
        activity.initPayView();
    }
}
