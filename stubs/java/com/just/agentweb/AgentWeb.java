// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): has DefaultWebCreator build a real
// android.webkit.WebView (or take the app's WebView or IWebLayout) and put it, with an optional
// progress indicator, into a frame added to the given parent; applies the settings and the
// clients (app middleware, AgentWeb's own client, the app's client) and loads the URL. It also
// hands out the loader, the JavaScript interface holder and the lifecycle, and shows the app's
// error layout when the main page fails.
package com.just.agentweb;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AgentWeb {

    /** How strictly objects given to addJavaObject are checked; kept for the builder's sake. */
    public enum SecurityType {
        DEFAULT_CHECK,
        STRICT_CHECK
    }

    private final Activity mActivity;
    private final Config mConfig;
    private final WebView mWebView;
    private final FrameLayout mFrame;
    private final DefaultWebCreator mWebCreator;
    private final DefaultWebLifeCycleImpl mWebLifeCycle;
    private final IAgentWebSettings mSettings;
    private View mErrorView;
    private boolean mMainFrameError;
    private boolean mReady;

    private final JsInterfaceHolder mJsInterfaceHolder = new JsInterfaceHolder() {
        @Override
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            mWebView.addJavascriptInterface(object, name);
            return this;
        }
    };

    private final IUrlLoader mUrlLoader = new IUrlLoader() {
        @Override
        public void loadUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Map<String, String> headers = mConfig.headers.get(origin(url));
            if (headers != null && !headers.isEmpty()) {
                mWebView.loadUrl(url, headers);
            } else {
                mWebView.loadUrl(url);
            }
        }

        @Override
        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    };

    private AgentWeb(Config config) {
        mActivity = config.activity;
        mConfig = config;
        mWebCreator = new DefaultWebCreator(config.activity, config.parent, config.layoutParams,
                config.indicator, config.webView, config.webLayout).create();
        mWebView = mWebCreator.getWebView();
        mFrame = mWebCreator.getWebParentLayout();
        mWebLifeCycle = new DefaultWebLifeCycleImpl(mWebView);
        mSettings = config.settings != null ? config.settings : AbsAgentWebSettings.getInstance();
    }

    public static AgentBuilder with(@NonNull Activity activity) {
        return new AgentBuilder(activity);
    }

    /** For a web page inside a fragment: the page lives in the fragment's activity. */
    public static AgentBuilder with(@NonNull androidx.fragment.app.Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    Activity getActivity() {
        return mActivity;
    }

    /** Applies settings and clients once. */
    private AgentWeb ready() {
        if (mReady) {
            return this;
        }
        mReady = true;
        mSettings.toSetting(mWebView);

        // AgentWeb's own client in front of the app's, the app's middleware in front of both;
        // the first middleware added sees each callback first.
        DefaultWebClient defaultClient = new DefaultWebClient(this, mConfig.openOtherPageWays, mConfig.interceptUnknownUrl);
        defaultClient.setDelegate(mConfig.webViewClient);
        android.webkit.WebViewClient client = defaultClient;
        for (int i = mConfig.webClientMiddlewares.size() - 1; i >= 0; i--) {
            MiddlewareWebClientBase middleware = mConfig.webClientMiddlewares.get(i);
            middleware.setDelegate(client);
            client = middleware;
        }
        mWebView.setWebViewClient(client);

        DefaultChromeClient defaultChrome = new DefaultChromeClient();
        defaultChrome.setDelegate(mConfig.webChromeClient);
        android.webkit.WebChromeClient chrome = defaultChrome;
        for (int i = mConfig.chromeMiddlewares.size() - 1; i >= 0; i--) {
            MiddlewareWebChromeBase middleware = mConfig.chromeMiddlewares.get(i);
            middleware.setDelegate(chrome);
            chrome = middleware;
        }
        mWebView.setWebChromeClient(chrome);
        return this;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mSettings;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public IUrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return (method, params) -> {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                js.append(i == 0 ? "'" : ",'").append(params[i]).append('\'');
            }
            mWebView.evaluateJavascript(js.append(')').toString(), null);
        };
    }

    /** Releases the WebView; same as getWebLifeCycle().onDestroy(). */
    public void destroy() {
        mWebLifeCycle.onDestroy();
    }

    // ------------------------------------------------------------------ error page

    void onMainFrameStarted() {
        mMainFrameError = false;
    }

    void onMainFrameError() {
        mMainFrameError = true;
        if (mConfig.errorLayout == 0 || mConfig.errorLayout == -1) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mConfig.errorLayout, mFrame, false);
            View reload = mConfig.reloadId != -1 && mConfig.reloadId != 0
                    ? mErrorView.findViewById(mConfig.reloadId) : null;
            if (reload == null) {
                reload = mErrorView;
            }
            mErrorView.setClickable(true);
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mErrorView.setVisibility(View.GONE);
                    mWebView.reload();
                }
            });
            // Over the web page, under the indicator.
            mFrame.addView(mErrorView, 1);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    void onMainFrameFinished() {
        if (!mMainFrameError && mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /** "scheme://host[:port]" of a URL; the key additional headers are kept under. */
    private static String origin(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    /** Drives the indicator and applies the permission interceptor. */
    private final class DefaultChromeClient extends MiddlewareWebChromeBase {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            BaseIndicatorView indicator = mConfig.indicator;
            if (indicator != null) {
                if (newProgress == 0) {
                    indicator.reset();
                }
                if (newProgress < 100) {
                    indicator.show();
                    indicator.setProgress(newProgress);
                } else {
                    indicator.setProgress(100);
                    indicator.hide();
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            PermissionInterceptor interceptor = mConfig.permissionInterceptor;
            if (interceptor != null && interceptor.intercept(origin, new String[]{
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, "Location")) {
                callback.invoke(origin, false, false);
                return;
            }
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    // ------------------------------------------------------------------ builder

    /** Everything the builder chain collects. */
    private static final class Config {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        BaseIndicatorView indicator;
        android.webkit.WebViewClient webViewClient;
        android.webkit.WebChromeClient webChromeClient;
        WebView webView;
        IWebLayout webLayout;
        PermissionInterceptor permissionInterceptor;
        AgentWebUIControllerImplBase uiController;
        boolean interceptUnknownUrl;
        final Map<String, Map<String, String>> headers = new HashMap<>();
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        final List<MiddlewareWebChromeBase> chromeMiddlewares = new ArrayList<>();
        final List<MiddlewareWebClientBase> webClientMiddlewares = new ArrayList<>();
        IAgentWebSettings settings;
        @LayoutRes
        int errorLayout;
        @IdRes
        int reloadId = -1;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;

        Config(Activity activity) {
            this.activity = activity;
        }
    }

    public static final class AgentBuilder {
        private final Config mConfig;

        AgentBuilder(Activity activity) {
            mConfig = new Config(activity);
        }

        /** The view group AgentWeb's frame (WebView and indicator) is added to. */
        public IndicatorBuilder setAgentWebParent(@NonNull ViewGroup parent, @Nullable ViewGroup.LayoutParams layoutParams) {
            mConfig.parent = parent;
            mConfig.layoutParams = layoutParams;
            return new IndicatorBuilder(mConfig);
        }
    }

    public static final class IndicatorBuilder {
        private final Config mConfig;

        IndicatorBuilder(Config config) {
            mConfig = config;
        }

        public CommonBuilder setCustomIndicator(@NonNull BaseIndicatorView indicator) {
            mConfig.indicator = indicator;
            return new CommonBuilder(mConfig);
        }

        /** No progress indicator. */
        public CommonBuilder closeIndicator() {
            mConfig.indicator = null;
            return new CommonBuilder(mConfig);
        }
    }

    public static final class CommonBuilder {
        private final Config mConfig;

        CommonBuilder(Config config) {
            mConfig = config;
        }

        public CommonBuilder setWebChromeClient(@Nullable WebChromeClient webChromeClient) {
            mConfig.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(@Nullable WebViewClient webViewClient) {
            mConfig.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebView(@Nullable WebView webView) {
            mConfig.webView = webView;
            return this;
        }

        public CommonBuilder setWebLayout(@Nullable IWebLayout webLayout) {
            mConfig.webLayout = webLayout;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(@Nullable PermissionInterceptor permissionInterceptor) {
            mConfig.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public CommonBuilder setAgentWebUIController(@Nullable AgentWebUIControllerImplBase controller) {
            mConfig.uiController = controller;
            return this;
        }

        /** Links with a scheme no app handles are swallowed instead of loaded. */
        public CommonBuilder interceptUnkownUrl() {
            mConfig.interceptUnknownUrl = true;
            return this;
        }

        /** A header sent with every URL of the same scheme, host and port as url. */
        public CommonBuilder additionalHttpHeader(String url, String key, String value) {
            String origin = origin(url);
            Map<String, String> headers = mConfig.headers.get(origin);
            if (headers == null) {
                headers = new HashMap<>();
                mConfig.headers.put(origin, headers);
            }
            headers.put(key, value);
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(@Nullable DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            mConfig.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(@NonNull MiddlewareWebChromeBase middleware) {
            mConfig.chromeMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(@NonNull MiddlewareWebClientBase middleware) {
            mConfig.webClientMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(@Nullable IAgentWebSettings settings) {
            mConfig.settings = settings;
            return this;
        }

        /**
         * Layout shown over the page when the main page fails to load; a tap on clickId (or on the
         * whole layout when no such view exists) loads the page again.
         */
        public CommonBuilder setMainFrameErrorView(@LayoutRes int layoutRes, @IdRes int clickId) {
            mConfig.errorLayout = layoutRes;
            mConfig.reloadId = clickId;
            return this;
        }

        public CommonBuilder setSecurityType(@NonNull SecurityType type) {
            mConfig.securityType = type;
            return this;
        }

        /** Creates the views and adds them to the parent. */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(mConfig));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /** Applies the settings and clients to the WebView. */
        public PreAgentWeb ready() {
            mAgentWeb.ready();
            return this;
        }

        /** Loads url (nothing for an empty one) and returns the AgentWeb. */
        public AgentWeb go(@Nullable String url) {
            mAgentWeb.ready();
            mAgentWeb.getUrlLoader().loadUrl(url);
            return mAgentWeb;
        }

        public AgentWeb get() {
            mAgentWeb.ready();
            return mAgentWeb;
        }
    }
}
