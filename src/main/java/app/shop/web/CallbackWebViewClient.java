/*
 * WebView client that tells a listener when each page finishes loading and passes clicked links to
 * CommonUtils.openGoodsDetail.
 */
package app.shop.web;

import com.just.agentweb.WebViewClient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class CallbackWebViewClient extends WebViewClient {

    public final CommonUtils.OnFinishListener callback;

    /**
     * Set once the request-based overload runs and never cleared. From then on the string overload
     * returns true without opening anything.
     */
    public boolean urlHandled;

    public CallbackWebViewClient(CommonUtils.OnFinishListener callback) {
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // With a null callback, finished pages are not reported.
        if (callback != null) {
            callback.finish();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!urlHandled) {
            CommonUtils.openGoodsDetail(url);
        }
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        urlHandled = true;
        CommonUtils.openGoodsDetail(request.getUrl().toString());
        return super.shouldOverrideUrlLoading(view, request);
    }
}
