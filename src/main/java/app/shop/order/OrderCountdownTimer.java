package app.shop.order;

import android.os.CountDownTimer;

import com.garrario.module_shop.activity.order.OrderDetailsActivity;

import java.util.Locale;

/**
 * Counts down the time left to pay an unpaid order on the detail page. When it runs out the
 * detail is loaded again, which shows the order closed.
 */
public final class OrderCountdownTimer extends CountDownTimer {

    public final OrderDetailsActivity activity;

    public OrderCountdownTimer(OrderDetailsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        String left = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        activity.payCloseTimeText.setText(activity.getString(cn.rongcloud.im.R.string.order_pay_close_time_formatter, left));
    }

    @Override
    public void onFinish() {
        activity.payCloseTimeText.setText("");
        activity.cancelCountDown();
        activity.loadOrderDetail();
    }
}
