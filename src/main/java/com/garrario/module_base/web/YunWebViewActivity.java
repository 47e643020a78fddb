/*
 * Shows a web page in BaseWebActivity's container using the routed url and tempParam. The injected
 * title fills the header at first. Once the page reports its own title, that replaces it.
 */
package com.garrario.module_base.web;

import app.web.bridge.BaseWebActivity;
import com.just.agentweb.MiddlewareWebChromeBase;

import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/base/WebView")
public class YunWebViewActivity extends BaseWebActivity {
    @Autowired
    public String tempParam;
    @Autowired
    public String url;
    @Autowired
    public String title;

    @Override
    public ViewGroup createContainer() {
        return findViewById(R.id.container);
    }

    @Override
    public int getIndicatorColor() {
        return Color.parseColor("#ff0000");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_yun_webview;
    }

    @Override
    public MiddlewareWebChromeBase getWebSettings() {
        return new MiddlewareWebChromeBase() {
            /**
             * 监听页面的标题
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Overrides the routed title with each title the page reports, so the routed value
                // is shown only until the first title arrives.
                setCenterTextTitle(title);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getCenterTitleText() {
        // A missing "title" extra gives an empty header rather than "null".
        return title == null ? "" : title;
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
