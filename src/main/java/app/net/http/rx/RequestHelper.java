package app.net.http.rx;

import app.common.JsonUtils;
import app.net.subscriber.SchedulerTransformer;
import app.offline.CacheRepository;

import com.garrario.module_base.base.BaseResponse;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Request steps shared by the screens: urls and cache keys, threads, and cache-then-network loads.
 */
public final class RequestHelper {

    private RequestHelper() {
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    /** The path in the builder followed by the params as JSON: the cache key of a request. */
    public static String buildUrl(HashMap params, StringBuilder builder) {
        return builder.append(JsonUtils.toJson(params)).toString();
    }

    /** The request runs on the io pool and answers on the main thread. */
    public static <T> Flowable<T> applySchedulers(Flowable<T> request) {
        return request.compose(new SchedulerTransformer());
    }

    /** The cached answer for the key first (when there is one), then the network's, which refreshes the cache. */
    public static <T> Flowable<BaseResponse<T>> request(String cacheKey, Flowable<BaseResponse<T>> api, Type type) {
        return CacheRepository.loadWithCache(cacheKey, api, type);
    }
}
