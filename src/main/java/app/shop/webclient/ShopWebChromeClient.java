/*
 * Chrome client built on BaseChromeClient with the given delegate. Its only change is onProgress,
 * which returns false for every progress value and URL.
 */
package app.shop.webclient;

import app.ui.widget.DisplayUtils;

import android.content.Context;

import web.agent.AgentDelegate;
import web.agent.BaseChromeClient;

public class ShopWebChromeClient extends BaseChromeClient {

    public ShopWebChromeClient(AgentDelegate agentDelegate) {
        super(agentDelegate);
    }

    @Override
    public boolean onProgress(int newProgress, String url) {
        Context appContext = DisplayUtils.appContext;
        return false;
    }
}
