/*
 * Builds and holds one process-wide Retrofit and OkHttp client for the app's API calls. init runs
 * a Builder through initOkHttp, which sets up an OkHttpClient.Builder wrapped by
 * RetrofitUrlManager with a header interceptor, the upload timeout interceptor, body logging, a
 * disk cache and default timeouts. createRetrofit then builds the client and Retrofit against the
 * given base URL, and build copies all three into static fields of the singleton. create and
 * getmOkHttpClient read those static fields, so init must run before they are used.
 */
package com.garrario.module_base.http;

import android.content.Context;
import android.text.TextUtils;

import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.http.gson.ResponseConverterFactory;
import com.garrario.module_base.http.interceptor.DynamicTimeoutInterceptor;
import com.garrario.module_base.http.interceptor.HttpLogInterceptor;
import com.garrario.module_base.util.LanContextWrapper;
import com.garrario.module_base.util.TUtil;
import com.garrario.module_base.util.bussiness.ClientID;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpHelper {

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile HttpHelper mHttpHelper;
    private static Retrofit mRetrofit;
    private static OkHttpClient.Builder mBuilder;
    private static OkHttpClient mOkHttpClient;

    private HttpHelper() {
    }

    /**
     * Stores the Builder's results in static fields after the null checks, so every HttpHelper
     * caller reads the same client; a later init replaces them.
     */
    private void build(Builder builder) {
        TUtil.checkNotNull(builder);
        TUtil.checkNotNull(builder.mBuilder);
        TUtil.checkNotNull(builder.mOkHttpClient);
        TUtil.checkNotNull(builder.mRetrofit);
        mBuilder = builder.mBuilder;
        mOkHttpClient = builder.mOkHttpClient;
        mRetrofit = builder.mRetrofit;
    }


    public static HttpHelper getInstance() {
        if (mHttpHelper == null) {
            synchronized (HttpHelper.class) {
                if (mHttpHelper == null) {
                    mHttpHelper = new HttpHelper();
                }
            }
        }
        return mHttpHelper;
    }


    public static void init(Context context, String loadUrl) {
        new Builder(context).initOkHttp().createRetrofit(loadUrl).build();
    }


    public static class Builder {

        private Context mContext;
        private OkHttpClient mOkHttpClient;
        private OkHttpClient.Builder mBuilder;
        private Retrofit mRetrofit;

        public Builder(Context context) {
            this.mContext = context;
        }


        /**
         * Sets up the OkHttp builder once per Builder instance; the null check under the class
         * lock stops a second call on the same Builder from adding the interceptors twice.
         */
        public Builder initOkHttp() {

            if (mBuilder == null) {
                synchronized (HttpHelper.class) {
                    if (mBuilder == null) {

                        // RetrofitUrlManager.with wraps the plain builder, and the interceptors
                        // below are added to the builder it returns.
                        mBuilder = RetrofitUrlManager.getInstance()
                                .with(new OkHttpClient.Builder());
                        // The cache holds up to 1024 * 1024 * 10 = 10,485,760 bytes in the app
                        // cache directory. The 10 s connect and 20 s read and write timeouts are
                        // defaults that DynamicTimeoutInterceptor raises for upload requests.
                        mBuilder
                                .addInterceptor(chain -> {
                                    // Credentials are read on every request rather than when the
                                    // client is built, so a login or logout takes effect without
                                    // rebuilding it. Null or empty values leave the matching
                                    // header out.
                                    String token = UserNManager.getUserNManager().getToken();
                                    String imToken = UserNManager.getUserNManager().getImToken();
                                    String userId = UserNManager.getUserNManager().getUserId();
                                    okhttp3.Request original = chain.request();
                                    Request.Builder requestBuilder = original.newBuilder();
                                    if (!TextUtils.isEmpty(token)) {
                                        requestBuilder.addHeader("auth", token);
                                    }

                                    if (!TextUtils.isEmpty(imToken)) {
                                        requestBuilder.addHeader("im_auth", imToken);
                                    }

                                    if (!TextUtils.isEmpty(userId)) {
                                        requestBuilder.addHeader("userId", userId);
                                    }

                                    // These three headers are added to every request, unlike the
                                    // credential headers above.
                                    requestBuilder.addHeader("clientId", ClientID.getClientId());
                                    requestBuilder.addHeader("platform", "2");
                                    requestBuilder.addHeader("language", LanContextWrapper.getPostLanStr());
                                    return chain.proceed(requestBuilder.build());
                                })
                                .addInterceptor(new DynamicTimeoutInterceptor())
                                .addNetworkInterceptor(new HttpLogInterceptor().setLevel(HttpLogInterceptor.Level.BODY))
                                .cache(new Cache(new File(mContext.getCacheDir(),
                                        "HttpCache"), 1024 * 1024 * 10))
                                .connectTimeout(10, TimeUnit.SECONDS)
                                .writeTimeout(20, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS);

                    }
                }
            }
            return this;
        }


        /**
         * Needs initOkHttp to have run first, because it builds the OkHttpClient from mBuilder
         * here and keeps that client for build. Anything added to mBuilder afterwards does not
         * reach this client.
         */
        public Builder createRetrofit(String loadUrl) {
            TUtil.checkNotNull(loadUrl);
            mRetrofit = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ResponseConverterFactory.create())
                    .baseUrl(loadUrl)
                    .client(mOkHttpClient = mBuilder.build())
                    .build();
            return this;
        }

        /**
         * Registers the interceptor as a network interceptor on the shared builder. It only
         * affects the client if called after initOkHttp and before createRetrofit.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            TUtil.checkNotNull(interceptor);
            mBuilder.addNetworkInterceptor(interceptor);
            return this;
        }

        /**
         * Hands this Builder to the singleton, which checks that the builder, client and Retrofit
         * are set before storing them.
         */
        public void build() {
            getInstance().build(this);
        }
    }


    /**
     * Needs init to have set the shared Retrofit. The returned service uses the headers, cache and
     * timeouts configured in initOkHttp.
     */
    public <T> T create(Class<T> service) {
        TUtil.checkNotNull(service);
        TUtil.checkNotNull(mRetrofit);
        return mRetrofit.create(service);
    }

    /**
     * Returns null until init has run.
     */
    public OkHttpClient getmOkHttpClient() {
        return mOkHttpClient;
    }
}
