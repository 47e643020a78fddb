/*
 * Builds one OkHttpClient and a Retrofit instance on top of it. Callers take the singleton from
 * getInstance and then call init with a base URL, which builds the client and the Retrofit
 * instance together under the class lock. The client is held per instance, but the Retrofit
 * instance is static, so each later init replaces the one every caller reads.
 */
package app.http;

import app.attrs.AppUtils;
import app.http.gson.GsonConverterFactory;
import app.http.interceptor.HeaderInterceptor;
import app.http.interceptor.LoggingInterceptor;
import app.http.interceptor.SignInterceptor;
import app.http.interceptor.TimeoutInterceptor;
import app.http.interceptor.TokenRefreshInterceptor;
import app.ui.widget.DisplayUtils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpManager {

    /**
     * volatile so the double-checked lock in getInstance never gives another thread a reference to
     * a half-built instance.
     */
    public static volatile HttpManager instance;
    public static Retrofit retrofit;
    public OkHttpClient clientConfig;

    //应用内使用单例模式共享资源
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }


    /**
     * Null until init has run.
     */
    public OkHttpClient getHttpClient() {
        return clientConfig;
    }

    /**
     * 初始化retrofit
     */
    public final void setupRetrofit(OkHttpClient client,String baseUrl) {
        // Calls may return RxJava 2 types, bodies go through this package's Gson converter
        // factory, and callFactory makes every call run on the given client with its interceptors
        // and cache.
        Retrofit.Builder restAdapter=new Retrofit.Builder();
        restAdapter.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Gson gson=new Gson();
        GsonConverterFactory factory=new GsonConverterFactory(gson);
        restAdapter.addConverterFactory(factory);
        restAdapter.baseUrl(baseUrl);
        restAdapter.callFactory(client);
        retrofit =restAdapter.build();
    }


    /**
     * 创建网络客户端并初始化retrofit
     */
    public void init(String baseUrl) {
        synchronized (HttpManager.class) {
            clientConfig = buildClient();
            setupRetrofit(clientConfig,baseUrl);
        }
    }

    public final OkHttpClient buildClient() {
        //------------binging------------
        RetrofitUrlManager urlManager = RetrofitUrlManager.getInstance();
        OkHttpClient.Builder builder = urlManager.with(new OkHttpClient.Builder());//对okHttpClient.Builder 缓存
        //------------binging------------
        builder.addInterceptor(new HeaderInterceptor());
        // Application interceptors run in the order added (header, timeout, token refresh) outside
        // the cache; the network interceptors run after the cache, signing first and then logging
        // what goes on the wire.
        builder.addInterceptor(new TimeoutInterceptor());
        builder.hostnameVerifier(new TrustAllHostnameVerifier());
        //设置了默认的SSLSocketFactory
        builder.sslSocketFactory(AppUtils.getTlsSocketFactory());
        builder.addInterceptor(new TokenRefreshInterceptor());
        builder.addNetworkInterceptor(new SignInterceptor());
        builder.addNetworkInterceptor(new LoggingInterceptor());
        // AppUtils.sAppContext must be set before this runs; responses are cached up to 10 MiB in
        // HttpCache under the app cache directory.
        File httpCacheDirectory = new File(AppUtils.sAppContext.getCacheDir(), "HttpCache");
        long SIZE_OF_CACHE = 10 * 1024 * 1024; // 10 MiB
        builder.cache(new Cache(httpCacheDirectory, SIZE_OF_CACHE));
        // Defaults for every call; TimeoutInterceptor raises all three to 300 seconds for upload
        // URLs.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);

        Context appContext = DisplayUtils.appContext;

        // NO_PROXY makes connections go direct, ignoring any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);



        return builder.build();
    }


}
