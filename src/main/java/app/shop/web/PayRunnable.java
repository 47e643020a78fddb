/*
 * Runs an Alipay payment with the given order string and forwards the result map to
 * PayResultHandler as message 0. payV2 waits for the payment flow to end, so the thread running
 * this is held until then.
 */
package app.shop.web;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class PayRunnable implements Runnable {

    public final Activity activity;
    public final String payInfo;

    public PayRunnable(Activity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }


    @Override
    public final void run() {

        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = 0;
        msg.obj = result;
        PayResultHandler.handler.sendMessage(msg);
    }

}
