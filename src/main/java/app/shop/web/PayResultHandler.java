/*
 * Delivers Alipay results posted by PayRunnable to the static listener. The handler is bound to
 * the looper of the thread that first initialises this class, so handleMessage runs on that
 * thread. Messages with what 0 carry the result map from payV2.
 */
package app.shop.web;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.api.StatusCallback;

import com.garrario.module_base.entity.PayResult;

import java.util.Map;

/**
 * 支付宝支付结果处理
 */
public class PayResultHandler {

    /**
     * This is static, so only the most recently set listener is notified; while it is null,
     * results are dropped.
     */
    public static StatusCallback listener;

    @SuppressWarnings("unchecked")
    @SuppressLint("HandlerLeak")
    public static final Handler handler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled; other message codes are ignored.
            switch (msg.what) {
                case 0: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        // Every other status, including a missing one, counts as a failure.
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                    break;
                }
            }
        }
    };
}
