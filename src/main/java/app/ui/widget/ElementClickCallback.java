/*
 * Handles the value returned by the tap script that WebTouchListener runs in owner's WebView. The
 * value is a JSON string holding element, url and poster. Images go to
 * owner.mediaOpener.openImage, videos open the /base/H5PlayVideo route with url and postUrl, and
 * paragraphs are ignored. Any other element gets its onclick called by a second script at the same
 * clickX and clickY.
 */
package app.ui.widget;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView元素点击回调
 */
public final class ElementClickCallback implements ValueCallback {
    public final WebViewBridge owner;
    public final int clickX;
    public final int clickY;

    public ElementClickCallback(WebViewBridge bridge, int x, int y) {
        this.owner = bridge;
        this.clickX = x;
        this.clickY = y;
    }

    @Override
    public void onReceiveValue(Object value) {
        // clickX and clickY were already divided by density, so they are in the CSS pixels that
        // elementFromPoint expects.
        int x = clickX;
        int y = clickY;
        String result = (String) value;
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                String element = object.optString("element", "");
                if (!TextUtils.isEmpty(element)) {
                    // tagName comes back in upper case, such as "IMG", so every comparison ignores
                    // case.
                    if ("img".equalsIgnoreCase(element)) {
                        owner.mediaOpener.openImage(object.optString("url"));
                    } else if ("video".equalsIgnoreCase(element)) {
                        String url = object.optString("url", "");
                        String poster = object.optString("poster", "");
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/base/H5PlayVideo").withString("url", url).withString("postUrl", poster)
                                .navigation();
                    } else if (!"p".equalsIgnoreCase(element)) {
                        // 其他元素转发为元素自身的点击事件
                        owner.webView.evaluateJavascript("javascript:function onClickOtherEvent(){var ele=document.elementFromPoint("
                                + x + "," + y + ");console.log('onClickOtherEvent');ele.onclick();}onClickOtherEvent()",
                                null);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
