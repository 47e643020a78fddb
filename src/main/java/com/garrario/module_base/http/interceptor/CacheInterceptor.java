/*
 * Decides, per request, whether a GET is answered from the HTTP cache or from the network. Offline
 * GETs are forced to the cache. GETs to the two URLs listed in isNeedFirstCache try the cache
 * first and fall back to one network call when the cache cannot answer.
 */
package com.garrario.module_base.http.interceptor;

import com.garrario.module_base.util.pure.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    public CacheInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        //没网时从缓存拿
        if (!NetworkUtils.isNetworkAvailable() && request.method().equals("GET")) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();

        } else if (request.method().equals("GET") && isNeedFirstCache(url)) {
            // For the listed URLs, a cached copy up to 60 * 60 * 24 * 3 = 259,200 seconds (three
            // days) past its freshness is used without contacting the server.
            CacheControl cacheControl = new CacheControl.Builder()
                    .onlyIfCached()
                    .maxStale(60 * 60 * 24 * 3, TimeUnit.SECONDS)
                    .build();
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }
        Response originalResponse = chain.proceed(request);
        int maxAge = 60 * 60 * 24 * 3;// read from cache
        // the rebuilt response is not used; the original response is returned
        if (NetworkUtils.isNetworkAvailable()) {
            originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 0)
                    .removeHeader("Pragma")
                    .build();
        } else {
            originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        }
        // With only-if-cached or FORCE_CACHE, OkHttp returns a 504 when no usable cached response
        // exists. For the listed URLs the request is then repeated with FORCE_NETWORK, and that
        // result is returned instead.
        if (originalResponse.code() == 504 && isNeedFirstCache(url)) {
            CacheControl cc = CacheControl.FORCE_NETWORK;
            request = request.newBuilder()
                    .cacheControl(cc)
                    .build();
            return chain.proceed(request);
        }
        return originalResponse;


    }

    /**
     * 优先读取缓存，不用考虑网络的问题
     * 如果网络连接异常，直接读取缓存，需要配合网络拦截
     */
    private boolean isNeedFirstCache(String url) {
        // Matching is by substring anywhere in the full URL string, query included.
        if (url.contains("/school/organizeAndroid")) {
            return true;

        } else if (url.contains("/school/profileAndroid")) {
            return true;

        } else {
            return false;
        }

    }

}
