/*
 * Map step applied to live API results. It returns each BaseResponse unchanged and, when
 * isSuccess() is true, stores it as a CacheRecord for the current user and cache key.
 */
package app.offline;

import app.org.UserSession;
import app.util.AppUtils;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

public final class RequestCacheWriter implements io.reactivex.functions.Function {

    public final String cacheKey;

    public RequestCacheWriter(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object apply(Object o) {
        BaseResponse response = (BaseResponse) o;
        if (response.isSuccess()) {
            CacheRecord cacheRecord = new CacheRecord();
            AppUtils.fillCacheRecord(cacheRecord, UserSession.Holder.INSTANCE.userId, cacheKey, response);
            // saveOrUpdate updates the row matching this user and key if one exists, so each pair
            // keeps a single record.
            cacheRecord.saveOrUpdate("userid = ? and request = ?",
                    cacheRecord.getUserid(), cacheRecord.getRequest());
        }
        return response;
    }
}
