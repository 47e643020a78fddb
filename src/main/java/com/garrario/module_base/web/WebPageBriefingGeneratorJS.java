/*
 * Receives page data from JavaScript in a WebView and turns it into a summary map with the keys
 * code, title, url, baseUrl, img and content. JS is the script to load once a page finishes; it
 * reads the page and calls processHTML on the object registered under JS_NAME. Each multi-argument
 * processHTML builds the map on an io thread and hands it to mapConsumer on the main thread.
 * Without a supplied consumer, the map opens a share dialog on the top activity.
 */
package com.garrario.module_base.web;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.garrario.module_base.util.bussiness.WebUtils;
import com.garrario.module_base.view.dialog.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe 根据HTML网页的内容进行简述, URL分享接口
 * */

public class WebPageBriefingGeneratorJS {
    /**
     * Calls the eight-argument processHTML with the trimmed text of the first title, h1, h2, h3,
     * h4 and span elements ('' when there is none), the content of the meta element named
     * description, and an image address. For the image it walks the body's img elements and stops
     * at the first src, or else data-src, that includes 'http'; if none does, it passes whatever
     * the last checked attribute held, possibly undefined.
     */
    public final static String JS = "javascript:window.BriefingGenerator.processHTML(document.getElementsByTagName('title').length == 0 ? '' : document.getElementsByTagName('title')[0].textContent.trim(), document.getElementsByTagName('h1').length == 0 ? '' : document.getElementsByTagName('h1')[0].textContent.trim(), document.getElementsByTagName('h2').length == 0 ? '' : document.getElementsByTagName('h2')[0].textContent.trim(), document.getElementsByTagName('h3').length == 0 ? '' : document.getElementsByTagName('h3')[0].textContent.trim(),document.getElementsByTagName('h4').length == 0 ? '' : document.getElementsByTagName('h4')[0].textContent.trim(), document.getElementsByTagName('span').length == 0 ? '' : document.getElementsByTagName('span')[0].textContent.trim(), document.getElementsByTagName('meta').namedItem('description') == null ? '' : document.getElementsByTagName('meta').namedItem('description').getAttribute('content'), (function(){var imageElements = document.body.getElementsByTagName('img');  var image = '';  var imageSrc;  if(imageElements.length > 0) {    var length = imageElements.length;    for(var i = 0; i < length; i ++) {      imageSrc = imageElements[i].getAttribute('src');      if(imageSrc != undefined) {        if(imageSrc.includes('http')) {          break;        }else {          imageSrc = imageElements[i].getAttribute('data-src');          if(imageSrc != undefined) {            if(imageSrc.includes('http')) {              break;            }          }        }      }    }  }return imageSrc})());";
    /**
     * Has to equal both the name given to addJavascriptInterface and the window.BriefingGenerator
     * object the JS string calls.
     */
    public final static String JS_NAME = "BriefingGenerator";
    private String url;
    private Consumer<Map> mapConsumer;

    /**
     * Default consumer: shows DialogUtils.shareDialog with the map's title, content and img, and
     * the page url for both remaining arguments, posted to the top activity's UI thread.
     */
    public WebPageBriefingGeneratorJS(final String url) {
        this.url = url;
        mapConsumer = new Consumer<Map>() {
            @Override
            public void accept(final Map map) throws Exception {
                ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.shareDialog(ActivityUtils.getTopActivity(), (String) map.get("title"), (String) map.get("content"),
                                (String)map.get("img"), url, url);
                    }
                });
            }
        };
    }

    public WebPageBriefingGeneratorJS(final String url, Consumer<Map> mapConsumer) {
        this.url = url;
        this.mapConsumer = mapConsumer;
    }

    //单参数回调, 不做处理
    @JavascriptInterface
    public void processHTML(String value) {
    }

    //使用 JS_name回调后 执行原生方法processHTML
    @JavascriptInterface
    public void processHTML(final String title, final String h2, final String img) {
        // Unlike the eight-argument version, the title is kept as given, content is the h2
        // argument, and a relative image only gets an 'https:' prefix instead of being resolved
        // against url.
        Observable.create(new ObservableOnSubscribe<Map>() {
            @Override
            public void subscribe(final ObservableEmitter<Map> emitter) throws Exception {
                Map map = new HashMap();
                //HTML网页文本内容
                map.put("code", "1");
                map.put("title", title);
                // url must be non-null here because it is trimmed; baseUrl is WebUtils.getBaseUrl
                // of the trimmed value.
                map.put("url", url.trim());
                String baseUrl = WebUtils.getBaseUrl(url.trim());
                map.put("baseUrl", baseUrl);
                map.put("img", img);
                if(!TextUtils.isEmpty(img)) {
                    if (img.startsWith("//"))
                        map.put("img", "https:" + img);
                    else if(!img.contains("http:") && !img.contains("https:")) {
                        map.put("img", "https:" + img);
                    }
                }
                map.put("content", h2);

                Log.d("根域名:", baseUrl);
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io())              //指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread())  //指定观察者的线程
                .subscribe(mapConsumer);
    }


    /**
     * H1 - H4 span  desc img
     * */
    @JavascriptInterface
    public void processHTML(final String title, final String h1, final String h2, final String h3,
                            final String h4, final String span, final String desc, final String img) {
        Observable.create(new ObservableOnSubscribe<Map>() {
            @Override
            public void subscribe(final ObservableEmitter<Map> emitter) throws Exception {
                Map map = new HashMap();
                //HTML网页文本内容
                map.put("code", "1");
                String titletemp = title;

                // When title is null or empty, the first non-empty value of h2, h3, h4, h1 and
                // span is used, in that order, and failing all of them the trimmed url; for
                // example title '', h2 '', h3 'News' gives 'News'.
                if (TextUtils.isEmpty(title)) {
                    if(!TextUtils.isEmpty(h2))
                        titletemp = h2;
                    else if(!TextUtils.isEmpty(h3))
                        titletemp = h3;
                    else if(!TextUtils.isEmpty(h4))
                        titletemp = h4;
                    else if(!TextUtils.isEmpty(h1))
                        titletemp = h1;
                    else if(!TextUtils.isEmpty(span))
                        titletemp = span;
                    else
                        titletemp = url.trim();
                }
                map.put("title", titletemp);
                map.put("url", url.trim());
                String baseUrl = WebUtils.getBaseUrl(url.trim());
                map.put("baseUrl", baseUrl);
                String tempImg = img;
                map.put("img", tempImg);
                if(!TextUtils.isEmpty(tempImg)) {
                    if (tempImg.startsWith("//"))
                        map.put("img", "https:" + tempImg);
                    else if(!tempImg.contains("http:") && !tempImg.contains("https:")) {
                        // Resolved with java.net.URL against the page url: for a page at path
                        // /a/b.html, 'img/x.png' becomes /a/img/x.png and '/x.png' becomes /x.png,
                        // both on the page's scheme and host. If the page url cannot be parsed,
                        // for example because it has no scheme, the MalformedURLException leads to
                        // the plain 'https:' prefix instead.
                        try {
                            map.put("img", new URL(new URL(url.trim()), tempImg).toString());
                        } catch (MalformedURLException e) {
                            map.put("img", "https:" + tempImg);
                        }
                    }
                }
                // content is the meta description here, not a heading.
                map.put("content", desc);

                Log.d("根域名:", baseUrl);
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io())              //指定被观察者的线程
                .observeOn(AndroidSchedulers.mainThread())  //指定观察者的线程
                .subscribe(mapConsumer);
    }

}
