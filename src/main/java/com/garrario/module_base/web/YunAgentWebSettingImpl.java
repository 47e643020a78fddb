package com.garrario.module_base.web;

import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.IAgentWebSettings;

/**
 * The WebView settings of the app's rich-text pages: AgentWeb's defaults, with the text kept at
 * 100% whatever font size the system is set to, as the app's own screens do (BaseActivity).
 */
public class YunAgentWebSettingImpl extends AbsAgentWebSettings {

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        super.toSetting(webView);
        getWebSettings().setTextZoom(100);
        return this;
    }
}
