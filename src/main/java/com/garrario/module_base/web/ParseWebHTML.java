/*
 * Loads a web page off-screen in a WebView and delivers a short summary of it (title, description,
 * image, url) to a callback, optionally also firing a timeout callback after 5000 ms. Callers pick
 * a getInstance overload, which overwrites the shared instance's fields, then call makeBriefing on
 * the returned object. makeBriefing starts from an io-thread subscription, posts to the top
 * activity's UI thread, and there builds a JavaScript-enabled WebView with a
 * WebPageBriefingGeneratorJS registered under JS_NAME. When a load finishes it injects
 * WebPageBriefingGeneratorJS.JS, which calls processHTML on the registered object, and that method
 * builds the map and passes it on.
 */
package com.garrario.module_base.web;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrario.module_base.base.BaseApp;
import com.garrario.module_base.interfaces.BackgroundCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * @describe 根据HTML生成网页数据
 * */

public class ParseWebHTML {
    /**
     * Page loaded by makeBriefing, and also the base from which the summary's url, baseUrl and
     * relative image addresses are derived.
     */
    private String url;
    /**
     * Receives the summary map; when null, WebPageBriefingGeneratorJS is built without one and
     * falls back to its own share-dialog consumer.
     */
    private Consumer<Map> mapConsumer;
    /**
     * One shared instance. Every getInstance call overwrites url, source and mapConsumer;
     * makeBriefing reads url and mapConsumer at the moment it is called.
     */
    private static ParseWebHTML instance;
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread even though it is
     * posted from the io thread.
     */
    private final static Handler HANDLER = new Handler(Looper.getMainLooper());
    private String source; //文档网址

    /**
     * Clears mapConsumer, so a consumer left by an earlier getInstance(String, Consumer) call is
     * dropped and the next briefing shows the share dialog instead.
     */
    public static ParseWebHTML getInstance(String tempUrl) {
        if(instance == null)
            instance = new ParseWebHTML();
        instance.mapConsumer = null;
        instance.url = tempUrl;
        instance.source = tempUrl;
        return instance;
    }

    public static ParseWebHTML getInstance(String tempUrl, Consumer<Map> mapConsumer) {
        if(instance == null)
            instance = new ParseWebHTML();
        instance.mapConsumer = mapConsumer;
        instance.url = tempUrl;
        instance.source = tempUrl;
        return instance;
    }

    /**
     * url is always tempUrl; source takes the first argument unless it is null or empty, so
     * getInstance("", u) leaves both fields equal to u. This overload also clears mapConsumer.
     */
    public static ParseWebHTML getInstance(String source, String tempUrl) {
        if(instance == null)
            instance = new ParseWebHTML();
        instance.mapConsumer = null;
        instance.url = tempUrl;
        if(TextUtils.isEmpty(source))
            instance.source = tempUrl;
        else
            instance.source = source;
        return instance;
    }


    /**
     * Always returns null; the summary arrives later through the consumer. Each call creates its
     * own WebView, so two calls load the page twice.
     */
    public List<Object> makeBriefing() {
        final String briefUrl = url;
        final Consumer<Map> briefConsumer = mapConsumer;
        // subscribe() below is given no consumer, so the chain only serves to run subscribe on a
        // Schedulers.io() thread, which hands the WebView work to the UI thread.
        Observable.create(new ObservableOnSubscribe<Map>() {
            @Override
            public void subscribe(final ObservableEmitter<Map> emitter) throws Exception {
                // The WebView is created and driven on the main thread. Both url and mapConsumer
                // are read when makeBriefing is called, not when this runnable runs.
                ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                    @SuppressLint("SetJavaScriptEnabled")
                    @Override
                    public void run() {
                        //生成一个Webview
                        WebView webView = new WebView(BaseApp.getContext());
                        //解析网页之前; 启用js
                        webView.getSettings().setJavaScriptEnabled(true);
                        //添加对象 JS_bridge -- 调用js方法后回调processHTML
                        webView.addJavascriptInterface(briefConsumer == null ? new WebPageBriefingGeneratorJS(briefUrl)
                                : new WebPageBriefingGeneratorJS(briefUrl, briefConsumer)
                                , WebPageBriefingGeneratorJS.JS_NAME);

                        //以PC的UA加载网页
                        webView.getSettings().setUserAgentString("PC");

                        //获得网站标题和图片
                        webView.setWebViewClient(new WebViewClient() {
                            // Called for each finished load, so the extraction script, and with it
                            // processHTML and the consumer, can run more than once per briefing.
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                webView.loadUrl(WebPageBriefingGeneratorJS.JS);
                            }
                        });
                        // This is the url captured when makeBriefing was called.
                        webView.loadUrl(briefUrl);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())              //指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread())  //指定观察者的线程
                .subscribe();
        return null;
    }

    /**
     * Same loading steps as makeBriefing(), plus a BackgroundCallback posted with a 5000 ms delay.
     * The delay starts when subscribe runs on the io thread, right after the UI work is posted,
     * not when the page finishes, and it does not stop the WebView.
     */
    public List<Object> makeBriefing(final BackgroundCallback timeOutHandler) {
        final String briefUrl = url;
        final Consumer<Map> briefConsumer = mapConsumer;
        Observable.create(new ObservableOnSubscribe<Map>() {
            @Override
            public void subscribe(final ObservableEmitter<Map> emitter) throws Exception {
                ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                    @SuppressLint("SetJavaScriptEnabled")
                    @Override
                    public void run() {
                        //生成一个Webview
                        WebView webView = new WebView(BaseApp.getContext());
                        //解析网页之前; 启用js
                        webView.getSettings().setJavaScriptEnabled(true);
                        //添加对象 JS_bridge -- 调用js方法后回调processHTML
                        webView.addJavascriptInterface(briefConsumer == null ? new WebPageBriefingGeneratorJS(briefUrl)
                                        : new WebPageBriefingGeneratorJS(briefUrl, briefConsumer)
                                , WebPageBriefingGeneratorJS.JS_NAME);

                        //以PC的UA加载网页
                        webView.getSettings().setUserAgentString("PC");

                        //获得网站标题和图片
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                webView.loadUrl(WebPageBriefingGeneratorJS.JS);
                            }
                        });
                        webView.loadUrl(briefUrl);
                    }
                });

                //超时回调
                HANDLER.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Fires whether or not the briefing arrived, and passes the url captured
                        // when makeBriefing was called. A null handler is skipped.
                        if(timeOutHandler != null)
                            timeOutHandler.handler(briefUrl);
                    }
                }, 5000);
            }
        }).subscribeOn(Schedulers.io())              //指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread())  //指定观察者的线程
                .subscribe();
        return null;
    }


}
