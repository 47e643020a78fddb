package app.shop.order;

import androidx.lifecycle.Observer;

import app.dialog.ConfirmListener;
import app.shop.web.CommonUtils;

import cn.rongcloud.im.R;

import com.garrario.module_shop.activity.order.OrderDetailsActivity;

/**
 * The seller was reminded to ship: the page remembers it, so a second tap only toasts.
 */
public final class RemindSellerObserver implements Observer<String> {

    public final OrderDetailsActivity activity;

    public RemindSellerObserver(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String s) {
        activity.isAlreadyRemind = true;
        activity.parameter.setRemind(true);
        CommonUtils.showConfirmDialog(activity, activity.getString(R.string.order_already_remind_seller), (ConfirmListener) () -> { }, false);
    }
}
