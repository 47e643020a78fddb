package app.shop.order;

import androidx.lifecycle.Observer;

import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_shop.activity.order.OrderTrackingActivity;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;
import com.pribevel.yunzhiniao.R;

/**
 * Lists the delivery steps under the tracking header, without refresh or load-more. Null (code
 * 52014) means the order is gone: the deleted-order layout is shown.
 */
public final class LogisticsObserver implements Observer<OrderLogisticsBean> {

    public final OrderTrackingActivity activity;

    public LogisticsObserver(OrderTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(OrderLogisticsBean bean) {
        if (bean == null) {
            activity.getStatusView().showLayout(R.layout.shop_order_delete_error, MultipleStatusView.DEFAULT_LAYOUT_PARAMS);
            return;
        }
        activity.setRefreshFlags(false, false);
        activity.setAdapterData(bean.getTraces());
    }
}
