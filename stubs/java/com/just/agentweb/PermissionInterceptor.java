// Stand-in for AgentWeb (com.just.agentweb): lets the app refuse a permission a page asks for.
package com.just.agentweb;

public interface PermissionInterceptor {

    /**
     * @param url         the page (origin) asking
     * @param permissions the Android permissions it needs
     * @param action      what for, e.g. "Location"
     * @return true to refuse the request
     */
    boolean intercept(String url, String[] permissions, String action);
}
