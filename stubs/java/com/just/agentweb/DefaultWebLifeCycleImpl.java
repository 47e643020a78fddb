// Stand-in for AgentWeb (com.just.agentweb): forwards the host's lifecycle to the WebView; on
// destroy the WebView leaves its parent, stops and is destroyed.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public class DefaultWebLifeCycleImpl implements WebLifeCycle {

    private final WebView mWebView;

    DefaultWebLifeCycleImpl(WebView webView) {
        mWebView = webView;
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    public void onDestroy() {
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
