package app.ui.widget;

import app.web.bridge.JsBridge;

import a.y.a.d0;

import android.webkit.WebView;

/**
 * WebView元素桥接
 */
public class WebViewBridge {
    public final WebView webView;
    public final JsBridge mediaOpener;
    // 按下时的触摸坐标
    public float downX;
    public float downY;

    public WebViewBridge(a.y.a.c_2 web, JsBridge mediaOpener) {
        // web.c must be a d0 at runtime, or this cast throws ClassCastException.
        this.webView = ((d0) web.c).l;
        this.mediaOpener = mediaOpener;
    }

}
