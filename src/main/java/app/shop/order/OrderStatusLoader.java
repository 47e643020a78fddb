package app.shop.order;

import androidx.lifecycle.Observer;

import app.shop.sku.ReturnGoodsListener;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_shop.activity.order.OrderDetailsActivity;

import cn.rongcloud.im.R;

/**
 * On confirm, deletes the order (verifyState); the lists refresh and the detail page closes.
 */
public final class OrderStatusLoader implements ReturnGoodsListener {

    public final OrderDetailsActivity activity;
    public final String orderId;

    public OrderStatusLoader(OrderDetailsActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onConfirm() {
        activity.viewModel.verifyState(orderId).observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean succeed) {
                ToastUtils.showShort(succeed ? R.string.delete_order_succeed : R.string.delete_order_failed);
                activity.postEvent("refresh_action", null);
                activity.finish();
            }
        });
    }
}
