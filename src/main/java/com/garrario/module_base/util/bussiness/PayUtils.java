/*
 * Starts payments through the Alipay and WeChat SDKs and reports each outcome to one
 * PayResultCallback kept in a static field. aliPay runs the blocking payV2 call on a new thread
 * and posts the result map to a handler, which calls onPaySuccess or onPayFail by the result
 * status. wxPay only sends the request; its result comes later, when other code calls
 * setWxPayResult. Each payment call replaces the stored callback, so only the latest caller is
 * notified.
 */
package com.garrario.module_base.util.bussiness;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garrario.module_base.entity.PayResult;
import com.garrario.module_base.interfaces.PayResultCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {

    /**
     * Shared by both payment paths. A payment started before an earlier one reports overwrites
     * this field, and its callback then also receives the earlier result.
     */
    private static PayResultCallback payResultCallback;
    public static String WX_PAY_APP_ID = "YOUR_WX_APP_ID";

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 获取支付宝支付结果信息
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {// 支付成功
                        if (payResultCallback != null) {
                            payResultCallback.onPaySuccess();
                        }
                    } else {// 支付失败
                        if (payResultCallback != null) {
                            payResultCallback.onPayFail();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * @param orderPay 服务器生成的订单信息
     */
    public static void aliPay(Activity activity, String orderPay, PayResultCallback callback) {
        payResultCallback = callback;
        // 必须异步调用
        Runnable payRunnable = () -> {
            // payV2 blocks until the payment flow ends, which is why it runs on its own thread
            // rather than on the caller's.
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderPay, true);

            Message msg = new Message();
            // 0 is the only message code the handler acts on.
            msg.what = 0;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * @param orderPay 服务器生成的订单信息（JSON）
     */
    public static void wxPay(Context context, String orderPay,  PayResultCallback callback) {
        payResultCallback = callback;
        try {
            // All seven keys below must be present. A missing key throws JSONException, which is
            // only printed, so no request is sent and the callback is never called.
            JSONObject json = new JSONObject(orderPay);
            String packageValue = json.getString("package");
            String appid = json.getString("appid");
            String sign = json.getString("sign");
            String prepayid = json.getString("prepayid");
            String partnerid = json.getString("partnerid");
            String noncestr = json.getString("noncestr");
            String timestamp = json.getString("timestamp");
            // The API object is created with the WX_PAY_APP_ID field, while the request's appId
            // comes from the order JSON.
            IWXAPI api = WXAPIFactory.createWXAPI(context, WX_PAY_APP_ID);
            PayReq req = new PayReq();
            req.appId = appid;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            req.packageValue = packageValue;
            req.sign = sign;
            req.extData = "app data"; // optional
            // The outcome is not known here; setWxPayResult delivers it later.
            api.sendReq(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no callback is stored.
     */
    public static void setWxPayResult(Boolean isSuccess) {
        if (payResultCallback != null) {
            if (isSuccess) {
                payResultCallback.onPaySuccess();
            } else {
                payResultCallback.onPayFail();
            }
        }
    }
    
}
