/*
 * Turns a short tap on owner's WebView into a script call. ACTION_DOWN stores the position in
 * owner. An ACTION_UP within 10 px of it on both axes runs a script that reports the tapped
 * element's tag, src, href and poster to ElementClickCallback.
 */
package app.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * WebView触摸事件监听器
 */
public final class WebTouchListener implements View.OnTouchListener {
    public final WebViewBridge owner;

    public WebTouchListener(WebViewBridge bridge) {
        this.owner = bridge;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // 抬起位置与按下位置相差不足10像素时视为点击
            if (action == MotionEvent.ACTION_UP && Math.abs(event.getX() - owner.downX) < 10.0F
                    && Math.abs(event.getY() - owner.downY) < 10.0F) {
                float density = owner.webView.getContext().getResources().getDisplayMetrics().density;
                // Dividing by density converts to CSS pixels: at density 3, an up at (300, 450)
                // queries (100, 150).
                int x = (int) (event.getX() / density);
                int y = (int) (event.getY() / density);
                owner.webView.evaluateJavascript("javascript:function getUrlAndRect(){var ele=document.elementFromPoint(" + x
                        + "," + y
                        + ");console.log(ele.tagName);var url=ele.src;var goodsUrl=ele.href;var poster=ele.poster;var jsonString= {\"url\":url,\"goodsUrl\":goodsUrl,\"poster\":poster,\"element\":ele.tagName};return jsonString;}getUrlAndRect()",
                        new ElementClickCallback(owner, x, y));
            }
        } else {
            owner.downX = event.getX();
            owner.downY = event.getY();
        }
        // Returning true for every action consumes it, so the WebView's own onTouchEvent is not
        // called.
        return true;
    }
}
