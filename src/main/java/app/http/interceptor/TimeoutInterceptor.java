package app.http.interceptor;

import app.config.AppConfig;
import app.upload.progress.ProgressInfo;
import app.upload.progress.ProgressRequestBody;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.http.HttpCodec;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * 对上传地址的请求包装上传进度，并把超时延长到300秒.
 */
public class TimeoutInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = ((RealInterceptorChain) chain).request;
        if (request.url.i.contains(AppConfig.wossUrl)) {

            if (request.body != null) {

                Request.Builder newBuilder = new Request.Builder(request);
                ProgressInfo progressInfo = new ProgressInfo();
                String url = request.url.i;
                System.currentTimeMillis();

                newBuilder.method(request.method, new ProgressRequestBody(request.body, progressInfo, new RequestTimestamp(this)));
                request = newBuilder.build();
            }

            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            long timeout = 300;
            int connectTimeout = Util.checkDuration("timeout", timeout, TimeUnit.SECONDS);
            List<Interceptor> interceptors = realChain.interceptors;
            StreamAllocation streamAllocation = realChain.streamAllocation;
            HttpCodec httpCodec = realChain.httpCodec;
            RealConnection connection = realChain.connection;
            int index = realChain.e;
            Request chainRequest = realChain.request;
            Call call = realChain.call;
            EventListener eventListener = realChain.eventListener;
            int writeTimeout = Util.checkDuration("timeout", timeout, TimeUnit.SECONDS);
            int readTimeout = Util.checkDuration("timeout", timeout, TimeUnit.SECONDS);
            return new RealInterceptorChain(interceptors, streamAllocation, httpCodec, connection, index, chainRequest,
                    call, eventListener, connectTimeout, readTimeout, writeTimeout)
                    .proceed(request, streamAllocation, httpCodec, connection);
        }
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain
                .proceed(request, realChain.streamAllocation, realChain.httpCodec, realChain.connection);


    }
}
