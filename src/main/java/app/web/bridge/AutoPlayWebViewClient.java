/*
 * Agent web settings that apply the library defaults and then let media in the page play without a
 * user gesture.
 */
package app.web.bridge;

import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.IAgentWebSettings;

public class AutoPlayWebViewClient extends AbsAgentWebSettings {

    @Override
    public IAgentWebSettings toSetting(WebView view) {
        super.toSetting(view);
        // 媒体播放无需用户手势
        getWebSettings().setMediaPlaybackRequiresUserGesture(false);
        return this;
    }
}
