package app.web.bridge;

import android.webkit.WebView;

import web.agent.core.AbstractWebSettings;
import web.agent.core.AgentWebSettings;
import web.agent.core.WebChromeClient2;

public class AutoPlayWebViewClient extends WebChromeClient2 {

    @Override
    public AgentWebSettings applyTo(WebView view) {
        // The base settings are applied first so they cannot undo this. Page media may then start
        // without a user tap.
        super.applyTo(view);
        // 媒体播放无需用户手势
        ((AbstractWebSettings) this).webSettings.setMediaPlaybackRequiresUserGesture(false);
        return this;
    }
}
