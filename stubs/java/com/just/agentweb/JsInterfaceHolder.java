// Stand-in for AgentWeb (com.just.agentweb): adds Java objects to the page's JavaScript.
package com.just.agentweb;

public interface JsInterfaceHolder {

    /** Makes the object's @JavascriptInterface methods callable as window.&lt;name&gt; in the page. */
    JsInterfaceHolder addJavaObject(String name, Object object);
}
