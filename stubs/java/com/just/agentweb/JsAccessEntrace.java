// Stand-in for AgentWeb (com.just.agentweb): calls a function of the page's script.
package com.just.agentweb;

public interface JsAccessEntrace {

    /** Runs method('param1','param2',...) in the page. */
    void quickCallJs(String method, String... params);
}
