package app.offline;

import app.org.UserSession;
import app.shop.web.CommonUtils;
import shared.util.Helpers;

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
    public static <T> g.b.b_2<BaseResponse<T>> loadWithCache(@NonNull String cacheKey,
                                                             @NonNull g.b.b_2<BaseResponse<T>> api,
                                                             @NonNull Type type) {
        // Rows are scoped to the current user id, and only the first match is read.
        List<CacheRecord> records = LitePal.where("userid = ? and request = ?",
                UserSession.Holder.INSTANCE.userId, cacheKey).find(CacheRecord.class);
        g.b.b_2 cache = g.b.q.e.a.d_2.b;
        if (records != null && records.size() > 0) {
            CacheRecord record = records.get(0);
            // 是否在缓存时间范围内（30天）
            if (Helpers.getCurrentTime() - record.getTimestamp() > 2592000000L) {
                record.delete();
            } else {
                try {
                    String respString = record.getResponse();
                    Object response = a.h.a.a.g_2.b(respString, type);
                    // A null parse result becomes an exception, so it is handled like a failed
                    // parse: logged, with the default source kept.
                    Objects.requireNonNull(response, "item is null");
                    cache = new g.b.q.e.a.f_2(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Offline, only the cached source is returned. Online, the cache source is passed first
        // and the network source second, through RequestCacheWriter, so successful responses
        // refresh the cache.
        return CommonUtils.isNetworkAvailable() ? g.b.b_2.c(cache, Helpers.applyDefaultOption(api).e(new RequestCacheWriter(cacheKey))).d(BaseResponse::toString) : cache;
    }

    public static <T> g.b.b_2<T> loadFromCache(String request, Type type) {
        // Uses the same 30-day window as loadWithCache.
        return loadFromCacheWithin(request, type, 2592000000L);
    }

    /**
     * 从缓存中加载数据
     */
    public static <T> g.b.b_2<T> loadFromCacheWithin(String request, Type type, long expireTime) {
        // Missing, expired and unparsable records all return the same default d_2.b source.
        List<CacheRecord> records = LitePal.where("userid = ? and request = ?",
                UserSession.Holder.INSTANCE.userId, request).find(CacheRecord.class);
        if (records != null && records.size() > 0) {
            CacheRecord record = records.get(0);
            if (Helpers.getCurrentTime() - record.getTimestamp() > expireTime) {
                // 缓存时间已过期，清除
                record.delete();
                return (g.b.b_2<T>) g.b.q.e.a.d_2.b;
            } else {
                try {
                    String respString = record.getResponse();
                    Object response = a.h.a.a.g_2.b(respString, type);
                    Objects.requireNonNull(response, "item is null");
                    return new g.b.q.e.a.f_2(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return (g.b.b_2<T>) g.b.q.e.a.d_2.b;
    }
}
