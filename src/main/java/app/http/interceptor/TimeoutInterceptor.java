/*
 * For requests whose URL contains AppConfig.wossUrl, wraps any body in a ProgressRequestBody with
 * fresh progress state and raises connect, read and write timeouts to 300 seconds for that call
 * only; every other request passes through unchanged.
 */
package app.http.interceptor;

import app.config.AppConfig;
import app.upload.progress.ProgressInfo;
import app.upload.progress.ProgressRequestBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 对上传地址的请求包装上传进度，并把超时延长到300秒.
 */
public class TimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        if (request.url().toString().contains(AppConfig.wossUrl)) {

            if (request.body() != null) {

                Request.Builder newBuilder = request.newBuilder();
                ProgressInfo progressInfo = new ProgressInfo();
                String url = request.url().toString();
                System.currentTimeMillis();

                // The original method is kept, so the wrapped body goes out with the same verb.
                newBuilder.method(request.method(), new ProgressRequestBody(request.body(), progressInfo, new RequestTimestamp(this)));
                request = newBuilder.build();
            }

            int timeout = 300;
            // These with-timeout calls override the client's 10, 20 and 20 second defaults for
            // this call alone.
            return chain.withConnectTimeout(timeout, TimeUnit.SECONDS)
                    .withReadTimeout(timeout, TimeUnit.SECONDS)
                    .withWriteTimeout(timeout, TimeUnit.SECONDS)
                    .proceed(request);
        }
        return chain.proceed(request);


    }
}
