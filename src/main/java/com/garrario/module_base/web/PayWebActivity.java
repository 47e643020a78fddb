/*
 * Shows a payment page in a WebView, in a mode chosen by the routed payType and url, both read
 * when initContentView runs. With payType 0, url is loaded directly. Any other value shows a
 * loading dialog and loads a bundled asset page that receives url as a query parameter. The
 * WebViewClient then hands off to outside apps. A WeChat prepay url is fired as an ACTION_VIEW
 * intent, and alipay scheme links are opened the same way, with an install prompt if that fails. A
 * "success" url closes the Alipay flow. The WebView follows the activity's pause and resume and is
 * detached and destroyed in onDestroy.
 */
package com.garrario.module_base.web;

import app.base.BaseActivity;
import app.ui.widget.DisplayUtils;
import app.web.bridge.AlipayOpenListener;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付界面
 */
@Route(path = "/base/payWebView")
public class PayWebActivity extends BaseActivity {
    /**
     * Anything other than 0 takes the Alipay branch for the title and the loading dialog, but the
     * success check in shouldOverrideUrlLoading fires only for exactly 1.
     */
    @Autowired
    public int payType;//0 微信支付 1支付宝支付
    @Autowired
    public String url;
    public static final int WECHAT_PAY_TYPE = 0;
    /**
     * Created lazily by getMiniLoadingDialog. It is shown only on the Alipay path and dismissed
     * when an alipay link or a success url arrives.
     */
    public LoadingDialog miniLoadingDialog;

    public WebView webView;

    @Override
    public int getContentLayout() {
        return R.layout.activity_pay_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public String getCenterTitleText() {
        return payType == WECHAT_PAY_TYPE ? getString(R.string.order_pay_wechat_pay) : getString(R.string.order_pay_ali_pay);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        webView = findViewById(R.id.fullWebView);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //不缓存数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // WeChat loads the given url as is; every other payType goes through the local Alipay
        // bridge page.
        if (payType == WECHAT_PAY_TYPE) {
            //微信支付
            Map<String, String> extraHeaders = new HashMap<>();
            // The header map is empty, so no extra request headers are sent.
            webView.loadUrl(url, extraHeaders);
        } else {
            //支付宝
            if (!getMiniLoadingDialog().isShowing()) {
                getMiniLoadingDialog().show();
            }
            StringBuilder stringBuilder = new StringBuilder("file:///android_asset/pay_zfb_1.html");
            stringBuilder.append("?url=").append(url);
            webView.loadUrl(stringBuilder.toString());
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This reads the activity's url field, not the finished page's url parameter. So
                // once the launch url holds the WeChat prepay marker, the hand-off runs on the
                // first page finish.
                if (payType == WECHAT_PAY_TYPE && PayWebActivity.this.url.contains("weixin://wap/pay?prepayid")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(PayWebActivity.this.url);
                        intent.setData(content_url);
                        // If no app handles the weixin scheme, startActivity throws and the toast
                        // asks for the newest WeChat. finish() is skipped then, so the page stays
                        // open.
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        ToastUtils.showShort(getString(R.string.download_newest_wechat_version));
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Map<String, String> extraHeaders = new HashMap<>();
                // The "alipay" prefix already includes "alipays:". A matching link is opened
                // outside and then still falls through to the non-http check below, which swallows
                // it.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    getMiniLoadingDialog().dismiss();
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        // "Install" is delegated to AlipayOpenListener; "Cancel" only closes the
                        // dialog.
                        new AlertDialog.Builder(PayWebActivity.this)
                                .setMessage(R.string.check_not_install_alipay)
                                .setPositiveButton(R.string.install_right_now, new AlipayOpenListener(PayWebActivity.this))
                                .setNegativeButton(R.string.text_cancel, null)
                                .show();
                    }
                }
                //判断是否为阿里支付的成功地址

                if (payType == 1 && url.contains("success")) {
                    // "success" can appear anywhere in the url, path or query. The dialog is
                    // dismissed before finish() so it does not stay attached to a closing
                    // activity.
                    getMiniLoadingDialog().dismiss();
                    finish();
                }
                boolean contains = !(url.startsWith("http") || url.startsWith("https"));
                //非http地址不交给WebView加载，避免出现 net::ERR_UNKNOWN_URL_SCHEME
                if (contains) {
                    return true;
                }
                //http地址在当前WebView中加载
                webView.loadUrl(url, extraHeaders);
                // The http url has already been loaded manually above, so true stops the WebView
                // from loading it a second time.
                return true;
            }
        });

        // Only calls super; page progress is not shown anywhere.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Builds one dialog per activity and reuses it. Being cancelable lets the user dismiss the
     * spinner with back.
     */
    public final LoadingDialog getMiniLoadingDialog() {
        if (miniLoadingDialog == null) {
            Context appContext = DisplayUtils.appContext;
            miniLoadingDialog = new LoadingDialog(PayWebActivity.this);
            miniLoadingDialog.setCancelable(true);
        }
        return miniLoadingDialog;
    }

    @Override
    public void onDestroy() {
        // The view is removed from its parent before destroy(). Any exception is printed and
        // swallowed so super.onDestroy() still runs.
        try {
            if (webView != null) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // webView is assigned only in initContentView, so these calls need that to have run before
        // the first pause or resume.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
