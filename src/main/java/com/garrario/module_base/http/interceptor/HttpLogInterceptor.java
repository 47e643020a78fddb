package com.garrario.module_base.http.interceptor;

import com.garrario.module_base.http.HttpLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs each exchange through HttpLogger, which prints a whole request and its answer at once.
 * How much is logged is set with setLevel (NONE by default).
 */
public class HttpLogInterceptor implements Interceptor {

    public enum Level {
        /** Nothing. */
        NONE,
        /** Request and response lines. */
        BASIC,
        /** Lines and headers. */
        HEADERS,
        /** Lines, headers and bodies. */
        BODY
    }

    private final HttpLoggingInterceptor mDelegate = new HttpLoggingInterceptor(new HttpLogger());

    public HttpLogInterceptor setLevel(Level level) {
        mDelegate.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return mDelegate.intercept(chain);
    }
}
