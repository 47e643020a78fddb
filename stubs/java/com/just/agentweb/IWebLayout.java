// Stand-in for AgentWeb (com.just.agentweb): a custom container that brings its own WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public interface IWebLayout {

    /** The root added to the AgentWeb parent. */
    @NonNull
    ViewGroup getLayout();

    /** The WebView inside getLayout() that AgentWeb drives. */
    WebView getWebView();
}
