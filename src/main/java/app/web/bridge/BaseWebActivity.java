package app.web.bridge;

import android.os.Bundle;
import android.view.ViewGroup;

import com.garrario.module_base.web.YunWebIndecator;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.MiddlewareWebChromeBase;

import app.base.BaseActivity;

/**
 * A web page screen: getPageUrl() shown in createContainer(), under a progress line of
 * getIndicatorColor(), with getWebSettings() in front of the page's chrome client. The page is
 * loaded by initData; webAgent holds it from then on.
 */
public abstract class BaseWebActivity extends BaseActivity {
    public AgentWeb webAgent;

    public abstract ViewGroup createContainer();

    public abstract int getIndicatorColor();

    public abstract MiddlewareWebChromeBase getWebSettings();

    public abstract String getTempParam();

    public abstract String getPageUrl();

    @Override
    public void initContentView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        YunWebIndecator indicator = new YunWebIndecator(this);
        indicator.setColor(getIndicatorColor());
        webAgent = AgentWeb.with(this)
                .setAgentWebParent(createContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setCustomIndicator(indicator)
                .useMiddlewareWebChrome(getWebSettings())
                .createAgentWeb()
                .ready()
                .go(getPageUrl());
    }

    @Override
    public void onPause() {
        if (webAgent != null) {
            webAgent.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webAgent != null) {
            webAgent.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (webAgent != null) {
            webAgent.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
