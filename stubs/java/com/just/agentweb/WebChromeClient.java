// Stand-in for AgentWeb (com.just.agentweb): the WebChromeClient type AgentWeb takes from the app;
// AgentWeb calls it behind its own client (progress indicator).
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
