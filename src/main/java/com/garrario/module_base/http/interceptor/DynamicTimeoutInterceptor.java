/*
 * Gives file-upload requests 300-second connect, write and read timeouts and a body wrapper that
 * reports upload progress. A request counts as an upload when URL.FILE_UPLOAD_URL appears in its
 * URL; all other requests pass through unchanged.
 */
package com.garrario.module_base.http.interceptor;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.http.tnetprogress.OnUploadListener;
import com.garrario.module_base.http.tnetprogress.ProgressInfo;
import com.garrario.module_base.http.tnetprogress.WrapRequestBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DynamicTimeoutInterceptor implements Interceptor {

    /**
     * Requests without a body are returned as they are. Otherwise the body is replaced by a
     * WrapRequestBody carrying the URL and start time, and the original method is kept.
     */
    private Request wrapRequest(Request request) {
        if (request != null && request.body() != null) {
            Request.Builder newBuilder = request.newBuilder();
            ProgressInfo progressInfo = new ProgressInfo();
            progressInfo.setUrl(request.url().toString());
            progressInfo.setTime(System.currentTimeMillis() + "");
            newBuilder.method(request.method(), new WrapRequestBody(request.body(), progressInfo, new OnUploadListener() {

                // Throttle state for each wrapped request. It starts at 0, so the first progress
                // callback is always posted, and later ones only once more than 50 ms have passed
                // since the last post.
                private long lastTime;

                @Override
                public void onUpLoadProgress(ProgressInfo loadProgress) {
                    //延时50发送一次，避免频繁发送消息
                    if (System.currentTimeMillis() - lastTime > 50) {

                        LiveEventBus.get("uploadProgress").post(loadProgress);
                        lastTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onUploadGetContentLengthFail(ProgressInfo loadProgress) {

                }
            }));
            request = newBuilder.build();
        }
        return request;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.url().toString().contains(URL.FILE_UPLOAD_URL)) {
            //包装request
            request = wrapRequest(request);
            // These chain timeouts apply to this call only and override the client's own settings.
            return chain.withConnectTimeout(300, TimeUnit.SECONDS)
                    .withWriteTimeout(300, TimeUnit.SECONDS)
                    .withReadTimeout(300, TimeUnit.SECONDS)
                    .proceed(request);
        }
        return chain.proceed(request);
    }


}
