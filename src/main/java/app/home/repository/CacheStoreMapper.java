/*
 * Returns each response unchanged. On the way through, it persists successful ones into the
 * CacheRecord table under the signed-in user's id and the constructor's request key.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import app.org.UserSession;
import app.util.AppUtils;

import io.reactivex.functions.Function;

public final class CacheStoreMapper implements Function {
    public final String requestKey;
    public CacheStoreMapper(final String requestKey) {
        this.requestKey = requestKey;
    }

    @Override
    public final Object apply(Object t) {
        BaseResponse httpResponse = (BaseResponse) t;
        if(httpResponse.isSuccess()) {
            CacheRecord cacheRecord = new CacheRecord();
            AppUtils.fillCacheRecord(cacheRecord, UserSession.instance.userId, requestKey, httpResponse);
            // A later success for the same user and key overwrites the existing row rather than
            // adding a second one.
            cacheRecord.saveOrUpdate("userid = ? and request = ?", cacheRecord.getUserid(), cacheRecord.getRequest());
        }
        return httpResponse;
    }
}
