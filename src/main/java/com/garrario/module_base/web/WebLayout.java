/*
 * Gives AgentWeb a custom container: the base_web_layout LinearLayout, inflated once in the
 * constructor, and the WebView with id webView inside it, which both getters return unchanged.
 */
package com.garrario.module_base.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.IWebLayout;
import com.garrario.module_base.R;

import org.jetbrains.annotations.NotNull;

public class WebLayout implements IWebLayout {

    private final LinearLayout mLayout;

    private WebView mWebView = null;

    @SuppressLint("InflateParams")
    public WebLayout(Activity activity) {
        // Inflated without a parent, so the root's layout params take effect only once it is added
        // to one.
        mLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.base_web_layout, null);
        mWebView = mLayout.findViewById(R.id.webView);
    }

    @NotNull
    @Override
    public ViewGroup getLayout() {
        return mLayout;
    }


    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
