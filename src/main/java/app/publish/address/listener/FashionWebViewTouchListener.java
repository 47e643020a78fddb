/*
 * Shared touch listener that stops parent views from intercepting a WebView's touches, so the
 * WebView keeps its own scrolling.
 */
package app.publish.address.listener;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * 不允许父布局拦截WebView滑动事件
 */
public final class FashionWebViewTouchListener implements View.OnTouchListener {

    public static final FashionWebViewTouchListener INSTANCE = new FashionWebViewTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        WebView webView;
        webView = (WebView) v;
        webView.requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event for the WebView to handle.
        return false;
    }
}
