/*
 * Reads and writes per-user cached responses, stored as LitePal CacheRecord rows keyed by user id
 * and request key. loadWithCache emits the cached response, if any, ahead of the live API result,
 * which RequestCacheWriter saves on success. loadFromCacheWithin only reads the cache, with a
 * caller-given age limit. Expired records are deleted when found, and JSON that fails to parse is
 * logged and treated as absent.
 */
package app.offline;

import app.org.UserSession;
import app.shop.web.CommonUtils;
import app.util.AppUtils;

import androidx.annotation.NonNull;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public class CacheRepository {

    /**
     * 请求数据优先展示本地缓存数据
     */
    public static <T> io.reactivex.Flowable<BaseResponse<T>> loadWithCache(@NonNull String cacheKey,
                                                             @NonNull io.reactivex.Flowable<BaseResponse<T>> api,
                                                             @NonNull Type type) {
        // Only the first matching row is used. The user id comes from the current UserSession.
        List<CacheRecord> records = LitePal.where("userid = ? and request = ?",
                UserSession.Holder.INSTANCE.userId, cacheKey).find(CacheRecord.class);
        io.reactivex.Flowable cache = io.reactivex.Flowable.empty();
        if (records != null && records.size() > 0) {
            CacheRecord record = records.get(0);
            // 是否在缓存时间范围内（30天）
            if (AppUtils.getCurrentTime() - record.getTimestamp() > 2592000000L) {
                record.delete();
            } else {
                try {
                    String respString = record.getResponse();
                    Object response = com.blankj.utilcode.util.GsonUtils.fromJson(respString, type);
                    // A null parse result throws here and is caught below, which leaves cache
                    // empty instead of emitting null.
                    Objects.requireNonNull(response, "item is null");
                    cache = new io.reactivex.internal.operators.flowable.FlowableJust(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Online, the cached item comes first and the API result follows; distinct by toString
        // drops a network response whose string form equals the cached one. Offline, only the
        // cache source is returned, and it may complete with nothing.
        return CommonUtils.isNetworkAvailable() ? io.reactivex.Flowable.concat(cache, AppUtils.applyDefaultOption(api).map(new RequestCacheWriter(cacheKey))).distinct(Object::toString) : cache;
    }

    public static <T> io.reactivex.Flowable<T> loadFromCache(String request, Type type) {
        return loadFromCacheWithin(request, type, 2592000000L);
    }

    /**
     * 从缓存中加载数据
     */
    public static <T> io.reactivex.Flowable<T> loadFromCacheWithin(String request, Type type, long expireTime) {
        // Missing, expired and unparsable records all return the same default Flowable.empty() source.
        List<CacheRecord> records = LitePal.where("userid = ? and request = ?",
                UserSession.Holder.INSTANCE.userId, request).find(CacheRecord.class);
        if (records != null && records.size() > 0) {
            CacheRecord record = records.get(0);
            // expireTime is in milliseconds and is compared against the age of the stored
            // timestamp.
            if (AppUtils.getCurrentTime() - record.getTimestamp() > expireTime) {
                // 缓存时间已过期，清除
                record.delete();
                return (io.reactivex.Flowable<T>) io.reactivex.Flowable.empty();
            } else {
                try {
                    String respString = record.getResponse();
                    Object response = com.blankj.utilcode.util.GsonUtils.fromJson(respString, type);
                    Objects.requireNonNull(response, "item is null");
                    return new io.reactivex.internal.operators.flowable.FlowableJust(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return (io.reactivex.Flowable<T>) io.reactivex.Flowable.empty();
    }

    // Other names the callers use for the loaders above.
    public static <T> io.reactivex.Flowable<T> load(String request, Type type) { return loadFromCache(request, type); }
    public static <T> io.reactivex.Flowable<T> readCache(String request, Type type) { return loadFromCache(request, type); }
    public static <T> io.reactivex.Flowable<T> loadCache(String request, Type type) { return loadFromCache(request, type); }
    public static <T> io.reactivex.Flowable<T> fromCache(String request, Type type) { return loadFromCache(request, type); }
    /**
     * This overload, which takes an API source, is the alias for loadWithCache.
     */
    public static <T> io.reactivex.Flowable<BaseResponse<T>> load(String cacheKey, io.reactivex.Flowable<BaseResponse<T>> api, Type type) { return loadWithCache(cacheKey, api, type); }
}
