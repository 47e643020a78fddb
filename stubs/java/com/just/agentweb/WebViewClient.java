// Stand-in for AgentWeb (com.just.agentweb): the WebViewClient type AgentWeb takes from the app;
// AgentWeb calls it behind its own client (unknown schemes, error page).
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
