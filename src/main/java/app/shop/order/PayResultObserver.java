/*
 * Starts payment from the server's pay response. Responses of type 1 launch an in-app payment: for
 * pay type 0 the form URL is parsed as JSON and sent to the WeChat SDK, otherwise PayRunnable
 * handles it on a background thread. Other responses treat the form URL as a link that is opened
 * in the WeChat app or on the /base/payWebView page. Each path sets payStatus before launching,
 * and the type 1 paths also install a PayResultHandler listener.
 */
package app.shop.order;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garrario.module_shop.activity.order.OrderPayActivity;
import com.garrario.module_shop.activity.order.been.PayBackBeen;

import app.share.ShareChannel;
import app.shop.web.PayResultHandler;
import app.shop.web.PayRunnable;
import app.sign.AppInitializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayResultObserver implements Observer {

    public final OrderPayActivity activity;

    public PayResultObserver(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        PayBackBeen payBackBeen = (PayBackBeen) o;
        // A null response returns before any status is set, so nothing is launched.
        if (payBackBeen == null) return;

        String formUrl = payBackBeen.getFormUrl();

        // getPayType() from the response chooses the in-app or link flow; selectedPayType on the
        // activity chooses the channel within each.
        if (payBackBeen.getPayType() == 1) {//阿里支付或者微信支付
            activity.payStatus = 3;
            if (activity.selectedPayType == 0) {
                // The listener is set before the request is sent, so it is already in place if the
                // outcome arrives.
                PayResultHandler.listener = new PayStateNavigator(activity);
                try {
                    // formUrl must hold a JSON object with string values for package, appid, sign,
                    // partnerid, prepayid, noncestr and timestamp; bad JSON or a missing key
                    // throws JSONException, which is only logged, so no request is sent.
                    JSONObject objects = new JSONObject(formUrl);
                    String packageValue = objects.getString("package");
                    String appId = objects.getString("appid");
                    String sign = objects.getString("sign");
                    String partnerId = objects.getString("partnerid");
                    String prepayId = objects.getString("prepayid");
                    String nonceStr = objects.getString("noncestr");
                    String timeStamp = objects.getString("timestamp");
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = appId;
                    request.partnerId = partnerId;
                    request.prepayId = prepayId;
                    request.nonceStr = nonceStr;
                    request.timeStamp = timeStamp;
                    request.packageValue = packageValue;
                    request.sign = sign;
                    request.extData = "app data";
                    msgApi.sendReq(request);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Other pay types run PayRunnable with formUrl on a new thread, off the main
                // thread, with OrderPayActionListener as the handler listener.
                PayResultHandler.listener = new OrderPayActionListener(activity);
                Runnable payRunnable = new PayRunnable(activity, formUrl);
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else {
            // In link mode a null form URL stops here, before payStatus changes.
            if (formUrl == null) return;
            activity.payStatus = 4;
            switch (activity.selectedPayType) {
                case 0:
                    if (!AppInitializer.isAppInstalled(activity, ShareChannel.WECHAT.packageName)) {
                        activity.shortToast(activity.getString(R.string.must_install_wechat_app));
                    } else {
                        //直接交给微信支付
                        if (formUrl.contains("weixin://wap/pay?prepayid")) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(formUrl);
                                intent.setData(content_url);
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showShort(activity.getString(R.string.download_newest_wechat_version));
                            }
                        }
                    }
                    break;
                case 1:
                    // Any selectedPayType other than 0 or 1 leaves payStatus at 4 and launches
                    // nothing.
                    if (!AppInitializer.isAppInstalled(activity, "com.eg.android.AlipayGphone")) {
                        activity.shortToast(activity.getString(R.string.must_install_ali_pay_app));
                    } else {
                        ARouter.getInstance()
                                .build("/base/payWebView")
                                .withString("url", formUrl)
                                .withInt("payType", activity.selectedPayType)
                                .navigation();
                    }
                    break;
            }
        }
    }
}
