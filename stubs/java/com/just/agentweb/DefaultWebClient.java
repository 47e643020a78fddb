// Stand-in for AgentWeb (com.just.agentweb): AgentWeb's own WebViewClient, behind the middleware
// and in front of the app's client. It hands links with a scheme the WebView can't load (tel:,
// app schemes, intent:) to other apps, and shows or hides the error page for the main frame.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;
import java.util.Locale;

public class DefaultWebClient extends MiddlewareWebClientBase {

    /** How links meant for another app are opened. */
    public enum OpenOtherPageWays {
        /** Open the other app at once. */
        DERECT,
        /** Ask first; this stand-in has no dialog for it and opens the app as DERECT does. */
        ASK,
        /** Never open another app. */
        DISALLOW
    }

    private final AgentWeb mAgentWeb;
    private final OpenOtherPageWays mOpenOtherPageWays;
    private final boolean mInterceptUnknownUrl;

    DefaultWebClient(AgentWeb agentWeb, OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl) {
        mAgentWeb = agentWeb;
        mOpenOtherPageWays = openOtherPageWays;
        mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The app's client decides first.
        if (super.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        return handleOtherScheme(request.getUrl().toString());
    }

    private boolean handleOtherScheme(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase(Locale.ROOT)) {
            case "http":
            case "https":
            case "about":
            case "file":
            case "data":
            case "blob":
            case "javascript":
                return false;
            default:
                break;
        }
        if (mOpenOtherPageWays != OpenOtherPageWays.DISALLOW && openOtherApp(url, scheme)) {
            return true;
        }
        // Not opened: swallowed when the app asked to intercept unknown URLs, otherwise the
        // WebView tries (and fails) to load it.
        return mInterceptUnknownUrl;
    }

    private boolean openOtherApp(String url, String scheme) {
        Activity activity = mAgentWeb.getActivity();
        try {
            Intent intent;
            if ("intent".equalsIgnoreCase(scheme)) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                return false;
            }
            activity.startActivity(intent);
            return true;
        } catch (URISyntaxException | ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mAgentWeb.onMainFrameStarted();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mAgentWeb.onMainFrameFinished();
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mAgentWeb.onMainFrameError();
        }
        super.onReceivedError(view, request, error);
    }
}
