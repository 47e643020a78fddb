/*
 * Map step that returns its input unchanged and, when the response reports success, stores it as a
 * CacheRecord keyed by the current user id and this mapper's request key.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import app.org.UserSession;
import app.util.AppUtils;

import io.reactivex.functions.Function;

public final class CacheRecordMapper implements Function {
    public final String requestKey;
    public CacheRecordMapper(final String requestKey) {
        this.requestKey = requestKey;
    }

    @Override
    public final Object apply(Object t) {
        BaseResponse httpResponse = (BaseResponse) t;
        if(httpResponse.isSuccess()) {
            CacheRecord cacheRecord = new CacheRecord();
            AppUtils.fillCacheRecord(cacheRecord, UserSession.instance.userId, requestKey, httpResponse);
            // The where clause picks the row for this user and key, so saveOrUpdate updates it in
            // place or inserts one if none matches.
            cacheRecord.saveOrUpdate("userid = ? and request = ?", cacheRecord.getUserid(), cacheRecord.getRequest());
        }
        return httpResponse;
    }
}
