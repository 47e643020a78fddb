/*
 * Hosts a page in the web container provided by BaseWebActivity, taking the routed url and
 * tempParam. initData stores session cookies for the url, then hands off to the base setup, then
 * starts an orientation listener if the device sensor supports it. JavaScript confirm and prompt
 * dialogs are cancelled and alerts auto-confirmed, so no page dialog is ever shown. On destroy the
 * listener is disabled and the page's AppLeaveLiveRoom JavaScript is called before the base
 * teardown.
 */
package com.garrario.module_base.web;

import app.org.UserSession;
import app.web.bridge.BaseWebActivity;
import app.web.bridge.VideoOrientationListener;
import app.helper.input.util.KeyboardHelper;
import app.log.Logger2;
import android.webkit.CookieManager;
import com.just.agentweb.MiddlewareWebChromeBase;

import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/base/video")
public class VideoWebActivity extends BaseWebActivity {
    @Autowired
    public String tempParam;
    @Autowired
    public String url;
    public boolean orientationEnabled = true;
    /**
     * Created only when initData runs with a non-null url, hence the null check in onDestroy.
     */
    private OrientationEventListener orientationListener;

    @Override
    public ViewGroup createContainer() {
        return findViewById(R.id.container);
    }

    @Override
    public int getIndicatorColor() {
        // Parses to opaque red, 0xFFFF0000.
        return Color.parseColor("#ff0000");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_yun_webview;
    }

    @Override
    public MiddlewareWebChromeBase getWebSettings() {
        return new MiddlewareWebChromeBase() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Cancelling makes the page's confirm() return false. Returning true marks the
                // dialog as handled, so no native dialog appears.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is acknowledged at once, so page scripts continue without user input.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // A cancelled prompt gives the page null instead of defaultValue.
                result.cancel();
                return true;
            }
        };
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no url, cookies, the base initData and the orientation listener are all skipped.
        if (url == null) {
            return;
        }
        setCookie();
        super.initData(savedInstanceState);

        orientationListener = new VideoOrientationListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);
        // When the sensor cannot report orientation, the listener is explicitly left disabled.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    private void setCookie(){
        // A null tempParam is concatenated literally, giving the cookie "YZN_FO=null". The user id
        // and token come from the UserSession singleton the same way.
        String cookieValue = "YZN_FO=" + tempParam;
        String cookieValue1 = "YZN_NUMBER=" + UserSession.SessionHolder.INSTANCE.userId;
        String cookieValue2 = "YZN_INFO=" + UserSession.SessionHolder.INSTANCE.token;
        CookieManager.getInstance().setCookie(url, cookieValue);
        CookieManager.getInstance().setCookie(url, cookieValue1);
        CookieManager.getInstance().setCookie(url, cookieValue2);
        CookieManager.getInstance().setCookie(url, "YZN_IN =true");
        Logger2.log("url:" + url);
    }

    //沉浸式状态栏设置
    @Override
    public void initStatusBar(View view) {
        super.initStatusBar(view);
        KeyboardHelper.init(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orient = newConfig.orientation;
    }

    @Override
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        // Runs before super.onDestroy() so the page still exists to receive the call.
        webAgent.getJsAccessEntrace().quickCallJs("AppLeaveLiveRoom");
        super.onDestroy();
    }


    @Override
    public boolean isPortraitScreen() {
        return false;
    }

    @Override
    public String getTempParam() {
        return tempParam;
    }

    @Override
    public String getPageUrl() {
        return url;
    }

}
