// Stand-in for AgentWeb (com.just.agentweb): the UI that shows the pages' JavaScript dialogs. This
// stand-in leaves those dialogs to the WebView itself, so the class carries no hooks.
package com.just.agentweb;

public class AgentWebUIControllerImplBase {
}
