/*
 * Base activity that hosts a web page in an AgentWeb view. initData calls buildAgentWeb, which
 * places the web view in the subclass's parent layout, loads getUrl and registers two JavaScript
 * objects, "BriefingGenerator" and "android". Subclasses must supply getAgentWebParent and usually
 * override getUrl and getTempParam; the other hooks return defaults or nulls that the builder
 * accepts. After each page load, the client runs a script that sends the page's title, headings,
 * description and first image to the briefing generator, whose result is stored in briefingMap on
 * the UI thread. Back presses step through the web history first, and the pause, resume and
 * destroy lifecycle events are passed on to the web view.
 */
package com.garrario.module_base.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.R;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.garrario.module_base.base.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.Map;

public abstract class BaseAgentWebViewActivity extends BaseActivity {
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private MiddlewareWebClientBase mMiddleWareWebClient;
    protected AgentWeb mAgentWeb;
    private AgentWebUIControllerImplBase mAgentWebUIController;
    private ErrorLayoutEntity mErrorLayoutEntity;
    protected AndroidInterface mAndroidInterface;
    /**
     * Filled asynchronously from the briefing callback after each page finishes loading. It stays
     * null until then.
     */
    protected Map briefingMap;

    /**
     * 构建 AgentWeb
     */
    protected void buildAgentWeb() {
        // Uses the lazily created entity, or whatever a subclass override returns. Its layout and
        // reload id feed setMainFrameErrorView below.
        ErrorLayoutEntity error = getErrorLayoutEntity();
        YunWebIndecator wvIndecator = new YunWebIndecator(this);
        wvIndecator.setColor(getIndicatorColor());
        mAgentWeb = AgentWeb.with(this)
                // 使用 getAgentWebParent 作为父布局
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                //使用自定义进度条对象
                .setCustomIndicator(wvIndecator)
                .setWebChromeClient(getWebChromeClient())
                // WebViewClient
                .setWebViewClient(mWebViewClient)
                // WebView
                .setWebView(getWebView())
                // IWebLayout
                .setWebLayout(getWebLayout())
                // 权限拦截
                .setPermissionInterceptor(getPermissionInterceptor())
                //设置自定义UI
                .setAgentWebUIController(getAgentWebUIController())
                // 拦截找不到相关页面的 scheme
                .interceptUnkownUrl()
                .additionalHttpHeader(getUrl(), "Cookie", "YZN_HEIGHT=" + "100")
                //设置打开其他页面的方式
                .setOpenOtherPageWays(getOpenOtherAppWay())
                .useMiddlewareWebChrome(getMiddleWareWebChrome())
                .useMiddlewareWebClient(getMiddleWareWebClient())
                .setAgentWebWebSettings(getAgentWebSettings())
                // 自定义错误页面
                .setMainFrameErrorView(error.layoutRes, error.reloadId)
                //设置安全类型
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                // 创建
                .createAgentWeb()
                // 初始化
                .ready()
                // 启动
                .go(getUrl());
        // Lets page media start without a user tap.
        mAgentWeb.getAgentWebSettings().getWebSettings().setMediaPlaybackRequiresUserGesture(false);
        //设置websettings支持Js
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        //添加js脚本的接口
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(new WebPageBriefingGeneratorJS(getUrl(),new Consumer<Map>() {
            @Override
            public void accept(Map map) throws Exception {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        briefingMap = map;
                    }
                });
            }
        }), "BriefingGenerator");
        // 独立出来一个对象来处理
        mAndroidInterface = new AndroidInterface(mAgentWeb, this);
        String tempParam = getTempParam();
        log("tempParam:||" + tempParam);
        mAndroidInterface.setTempParam(tempParam);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", mAndroidInterface);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After each load, injected JavaScript passes these values to processHTML: the trimmed
            // text of the first title, h1 to h4 and span elements (or '' when the element is
            // missing), the content of meta description, and an image URL. For the image, the loop
            // tries each img's src, then its data-src, and stops at the first value containing
            // "http". If no value matches, the last value read is passed, which may be undefined.
            mAgentWeb.getUrlLoader().loadUrl("javascript:window.BriefingGenerator.processHTML(document.getElementsByTagName('title').length == 0 ? '' : document.getElementsByTagName('title')[0].textContent.trim(), document.getElementsByTagName('h1').length == 0 ? '' : document.getElementsByTagName('h1')[0].textContent.trim(), document.getElementsByTagName('h2').length == 0 ? '' : document.getElementsByTagName('h2')[0].textContent.trim(), document.getElementsByTagName('h3').length == 0 ? '' : document.getElementsByTagName('h3')[0].textContent.trim(),document.getElementsByTagName('h4').length == 0 ? '' : document.getElementsByTagName('h4')[0].textContent.trim(), document.getElementsByTagName('span').length == 0 ? '' : document.getElementsByTagName('span')[0].textContent.trim(), document.getElementsByTagName('meta').namedItem('description') == null ? '' : document.getElementsByTagName('meta').namedItem('description').getAttribute('content'), (function(){var imageElements = document.body.getElementsByTagName('img');  var image = '';  var imageSrc;  if(imageElements.length > 0) {    var length = imageElements.length;    for(var i = 0; i < length; i ++) {      imageSrc = imageElements[i].getAttribute('src');      if(imageSrc != undefined) {        if(imageSrc.includes('http')) {          break;        }else {          imageSrc = imageElements[i].getAttribute('data-src');          if(imageSrc != undefined) {            if(imageSrc.includes('http')) {              break;            }          }        }      }    }  }return imageSrc})());");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            LogUtils.d("request:" + request.getUrl());
            // A page can close the activity by navigating to this exact URL. Any other URL falls
            // through to the default handling.
            if ("js://back//nativeInterface".equals(uri.toString())) {
                finish();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * 设置进度条颜色
     *
     * @return
     */
    @ColorInt
    protected int getIndicatorColor() {
        // Passed to the progress indicator's setColor in buildAgentWeb. Subclasses override this
        // to choose a color.
        return -1;
    }

    /**
     * 设置进度条高度
     *
     * @return
     */
    protected int getIndicatorHeight() {
        return -1;
    }

    /**
     * 显示的页面
     *
     * @return
     */
    protected String getUrl() {
        // Used for the initial load, the extra cookie header and the briefing generator.
        // Subclasses override this to choose the page.
        return null;
    }

    @NonNull
    protected MiddlewareWebChromeBase getMiddleWareWebChrome() {
        // Each call builds a new middleware and stores it in the field. It forwards each page
        // title to setContentTitle.
        return this.mMiddleWareWebChrome = new MiddlewareWebChromeBase() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setContentTitle(title);
            }
        };
    }

    @NonNull
    protected MiddlewareWebClientBase getMiddleWareWebClient() {
        return this.mMiddleWareWebClient = new MiddlewareWebClientBase() {
        };
    }

    protected String getTempParam() {
        // Empty by default. The value is logged and passed to the bridge, which returns it to the
        // page as YZN_FO.
        return "";
    }

    @Nullable
    protected PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    @Nullable
    protected WebViewClient getWebViewClient() {
        return mWebViewClient;
    }

    @Nullable
    protected WebChromeClient getWebChromeClient() {
        return null;
    }

    @Nullable
    protected IWebLayout getWebLayout() {
        return null;
    }

    @Nullable
    protected WebView getWebView() {
        return null;
    }

    /**
     * 设置 AgentWeb 配置
     *
     * @return
     */
    @Nullable
    public IAgentWebSettings getAgentWebSettings() {
        // Uses the library's shared settings instance. JavaScript and media playback are set on it
        // after the page is built.
        return AbsAgentWebSettings.getInstance();
    }

    /**
     * 设置自定义 UI
     *
     * @return
     */
    @Nullable
    public AgentWebUIControllerImplBase getAgentWebUIController() {
        return null;
    }

    /**
     * AgentWeb 的父布局
     *
     * @return
     */
    @NonNull
    protected abstract ViewGroup getAgentWebParent();

    /**
     * 设置错误布局
     *
     * @return
     */
    @NonNull
    protected ErrorLayoutEntity getErrorLayoutEntity() {
        // Created once and reused. By default it holds the library's error page layout and a
        // reloadId of 0.
        if (mErrorLayoutEntity == null) {
            mErrorLayoutEntity = new ErrorLayoutEntity();
        }
        return mErrorLayoutEntity;
    }

    /**
     * 设置打开第三方 App 的方式
     *
     * @return
     */
    @Nullable
    public DefaultWebClient.OpenOtherPageWays getOpenOtherAppWay() {
        return null;
    }

    protected static class ErrorLayoutEntity {
        private int layoutRes = R.layout.agentweb_error_page;
        private int reloadId;

        public void setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public void setReloadId(int reloadId) {
            this.reloadId = reloadId;
        }
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 创建
        buildAgentWeb();
    }

    @Override
    public void onBackPressedSupport() {
        // Steps back through the web view history while it has entries, and falls back to the
        // activity's own back handling only when there is none. The null check covers a back press
        // before buildAgentWeb has run.
        if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            super.onBackPressedSupport();
        }

    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // Pauses the web view before the activity itself pauses.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // The web view is torn down first, before the activity finishes destroying.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 获取 AgentWeb
     *
     * @return
     */
    protected AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    /**
     * 页面重新启动
     */
    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            // The web view is resumed before the activity's own onResume runs.
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
