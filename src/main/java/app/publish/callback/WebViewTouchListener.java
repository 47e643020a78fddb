package app.publish.callback;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public final class WebViewTouchListener implements View.OnTouchListener {
    final public static WebViewTouchListener instance = new WebViewTouchListener();

    @Override
    final public boolean onTouch(View view, MotionEvent event) {
        // Keeps the parent from taking over the web view's touch gestures
        ((WebView) view).requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so the web view still handles the touch
        // itself.
        return false;
    }
}
