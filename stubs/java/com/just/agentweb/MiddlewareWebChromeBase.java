// Stand-in for AgentWeb (com.just.agentweb): a WebChromeClient placed in front of AgentWeb's own
// chrome client. Each callback goes on to the next client unless the subclass stops it.
package com.just.agentweb;

import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

public class MiddlewareWebChromeBase extends WebChromeClient {

    private android.webkit.WebChromeClient mDelegate;

    /** The client the callbacks go on to; set by AgentWeb when it chains its clients. */
    void setDelegate(android.webkit.WebChromeClient delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mDelegate != null) {
            mDelegate.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mDelegate != null) {
            mDelegate.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (mDelegate != null) {
            mDelegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
