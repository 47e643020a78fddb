package app.ui.widget;

import app.web.bridge.JsBridge;

import com.just.agentweb.DefaultWebCreator;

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

    public WebViewBridge(com.just.agentweb.AgentWeb web, JsBridge mediaOpener) {
        // web.c must be a DefaultWebCreator at runtime, or this cast throws ClassCastException.
        this.webView = web.getWebCreator().getWebView();
        this.mediaOpener = mediaOpener;
    }

}
