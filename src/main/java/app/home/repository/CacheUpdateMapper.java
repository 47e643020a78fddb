/*
 * Stores successful responses in the local cache table, keyed by the current user id and the given
 * request key. Every response, failed or not, is emitted onward unchanged.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import app.org.UserSession;
import app.util.AppUtils;

import io.reactivex.functions.Function;

public final class CacheUpdateMapper implements Function {
    public final String requestKey;
    public CacheUpdateMapper(final String requestKey) {
        this.requestKey = requestKey;
    }

    @Override
    public final Object apply(Object t) {
        BaseResponse httpResponse = (BaseResponse) t;
        if(httpResponse.isSuccess()) {
            CacheRecord cacheRecord = new CacheRecord();
            AppUtils.fillCacheRecord(cacheRecord, UserSession.instance.userId, requestKey, httpResponse);
            // Failed responses never reach this line, so an earlier good record survives a failed
            // refresh.
            cacheRecord.saveOrUpdate("userid = ? and request = ?", cacheRecord.getUserid(), cacheRecord.getRequest());
        }
        return httpResponse;
    }
}
