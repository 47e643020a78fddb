/*
 * Hosts a web page inside a fragment using AgentWeb. initViewsAfterCreate seeds cookies for
 * getCookieDomain(), builds the AgentWeb view into the subclass-supplied getWebParent() container,
 * loads that domain and exposes a JsBridge to page scripts. The shared webViewClient watches for
 * two custom URL forms. One is a base64 PNG download, which requests permissions and then hands
 * the payload to a SaveImageRunnable on the IO pool. The other is a back request, which finishes
 * the host activity. Visibility and view-destroy callbacks forward to AgentWeb's lifecycle and
 * null-check agentWeb, because it only exists after initViewsAfterCreate.
 */
package com.garrario.module_base.web;

import app.attrs.AppUtils;
import app.org.UserSession;
import app.ui.widget.PermissionCallback;
import app.base.BaseTitleBarFragment;
import app.web.bridge.FragmentChromeClient;
import app.web.bridge.FragmentWebClient;
import app.web.bridge.JsBridge;
import app.web.bridge.SaveImageRunnable;
import app.log.Logger2;
import com.blankj.utilcode.util.ThreadUtils;
import com.just.agentweb.AgentWeb;
import android.webkit.CookieManager;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.WebViewClient;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import cn.rongcloud.im.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;

/**
 * 网页容器fragment
 *
 */
public abstract class BaseAgentFragment extends BaseTitleBarFragment {

  @Autowired public String url;

  public AgentWeb agentWeb;

  public static final int defaultCode = 0;

  /**
   * These are requested together when a page asks to save an image; the save only starts from the
   * callback's onGranted branch.
   */
  public final String[] permissions = new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

  public final WebViewClient webViewClient = new WebViewClient() {
    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      Log.i("Info", "BaseWebActivity onPageStarted");
    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Uri uri = request.getUrl();
      Logger2.logInfo("request:" + request.getUrl());
      // A matching URL is split on "base64,", and element [1] is the encoded image. For
      // "…photo//data:image/png;base64,AAA", that element is "AAA".
      if (!TextUtils.isEmpty(uri.toString()) && uri.toString().contains("yzn://download//photo//data:image/png;base64,")) {
        String base64Str = uri.toString().split("base64,")[1];
        Logger2.logInfo("request:::base64Str" + base64Str);
        AppUtils.requestPermissions(getActivity(), new PermissionCallback() {
          @Override public void onGranted() {
            ExecutorService executor = ThreadUtils.getIoPool();
            executor.execute(new SaveImageRunnable(this, base64Str));
          }

          @Override public void onDenied() {
            ToastUtils.showShort(R.string.perm_hint_failed_photo);
          }
        }, permissions);

      }

      // An exact match finishes the activity and returns true, so the WebView never tries to load
      // this URL.
      if ("js://back//nativeInterface".equals(uri.toString())) {
        mActivity.finish();
        return true;
      }
      return super.shouldOverrideUrlLoading(view, request);
    }

  };

  /**
   * Writes the bitmap as PNG at quality 100 into DCIM/Camera on shared external storage, creating
   * the folder when it is missing. An exception is only printed, and the path is returned whether
   * or not the write succeeded.
   */
  public static String saveBitmap(Bitmap bitmap, String name) {
    File appDir = new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera");
    if (!appDir.exists()) {
      appDir.mkdirs();
    }
    File file = new File(appDir, name);
    try (FileOutputStream fos = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
      fos.flush();
    } catch (Exception e) {
      e.printStackTrace();
    }
    Logger2.logInfo("save image to path:" + file.getPath());
    return file.getPath();
  }

  /**
   * The web lifecycle is destroyed before the superclass tears down the view hierarchy that
   * contains the WebView.
   */
  @Override public void onDestroyView() {
    if (agentWeb != null) {
      agentWeb.getWebLifeCycle().onDestroy();
    }
    super.onDestroyView();
  }

  @Override public void onSupportInvisible() {
    super.onSupportInvisible();
    if (agentWeb != null) {
      agentWeb.getWebLifeCycle().onPause();
    }
  }

  @Override public void onSupportVisible() {
    super.onSupportVisible();
    if (agentWeb != null) {
      agentWeb.getWebLifeCycle().onResume();
    }
  }

  @Override
  public void initViewsAfterCreate(Bundle savedInstanceState) {

    // The cookies are set on getCookieDomain() before the page loads, so the first request carries
    // the session token, a fixed platform value and the client id.
    String token = "YZN_INFO=" + UserSession.getInstance().getToken();
    String clientId = "YZN_CLIENTID=" + AppUtils.getClientId();
    CookieManager.getInstance().setCookie(getCookieDomain(), token);
    CookieManager.getInstance().setCookie(getCookieDomain(), "YZN_PLATFORM=2");
    CookieManager.getInstance().setCookie(getCookieDomain(), clientId);//放入clientid

    Logger2.logDebug("cookies:"+ CookieManager.getInstance().getCookie(getCookieDomain())+"\nurl:"+url);

    // AgentState has no members and is created only when absent, so repeated calls reuse one
    // instance.
    if (agentState == null) {
      agentState = new AgentState();
    }

    YunWebIndecator indicatorController = new YunWebIndecator(mContext);
    indicatorController.setColor(0xFFFFFFFF);

    // webViewClient is the outer client, and FragmentWebClient and FragmentChromeClient are
    // chained as middleware. additionalHttpHeader attaches a Cookie header for the cookie domain,
    // and go() loads getCookieDomain().
    agentWeb = AgentWeb.with( this )//必传  Activity 或者Fragment .
        .setAgentWebParent(getWebParent() , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) )//传入AgentWeb的父控件。
        .setCustomIndicator(indicatorController)
        .setWebChromeClient(null)
        .setWebViewClient(webViewClient)
        .setPermissionInterceptor(null)
        .setWebLayout(null)
        .setAgentWebUIController(null)
        .setWebView(null)
        .interceptUnkownUrl()   //支持其他scheme调用js
        .additionalHttpHeader(getCookieDomain(),"Cookie","YZN_HEIGHT=100")
        .setOpenOtherPageWays(null)
        .useMiddlewareWebClient(new FragmentWebClient(this))//自定义处理事件web各种事件
        .useMiddlewareWebChrome(new FragmentChromeClient(this)) //WebChromeClient
        .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())//设置 IAgentWebSettings。
        .setMainFrameErrorView(R.layout.agentweb_error_page, 0)
        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
        .createAgentWeb()//
        .ready()//设置 WebSettings
        .go(getCookieDomain()); //WebView载入该url地址的页面并显示。
    // The bridge is added after go() and is reachable from page scripts under the name "android".
    agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(agentWeb, mActivity));

  }

  public AgentState agentState;

  @Override public int getLayoutResId() {
    return R.layout.base_web;
  }

  /**
   * Subclasses supply the container that AgentWeb fills with a match-parent web view.
   */
  public abstract ViewGroup getWebParent();

  /**
   * 获取加载url的cookie对应的告诉
   */
  public String getCookieDomain() {
    // Returns null in this class; subclasses override it to set the domain used for cookies, the
    // extra header and the loaded page.
    return null;
  }

  public static class AgentState {
  }

}
