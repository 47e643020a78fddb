package app.util;

import app.common.JsonUtils;
import app.net.subscriber.SchedulerTransformer;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * Cache keys and request threads.
 */
public final class RequestUtils {

    private RequestUtils() {
    }

    public static StringBuilder newKeyBuilder(String path) {
        return new StringBuilder().append(path);
    }

    /** The path in the builder followed by the params as JSON: the cache key of a request. */
    public static String appendParams(HashMap params, StringBuilder builder) {
        return builder.append(JsonUtils.toJson(params)).toString();
    }

    /** The request runs on the io pool and answers on the main thread. */
    public static <T> Flowable<T> applySchedulers(Flowable<T> request) {
        return request.compose(new SchedulerTransformer());
    }

    public static <T> Flowable<T> toObservable(Flowable<T> request) { return applySchedulers(request); }
}
