/*
 * As an RxJava Function, apply casts its input to BaseResponse and always returns that same
 * object, so it can sit in a map chain with persistence as a side effect.
 */
package app.viewmodel.main;

import app.org.UserSession;
import app.util.AppUtils;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import io.reactivex.functions.Function;

/**
 * Stores a successful response as a cache record of the current user and request key.
 */
public final  class CacheSaveFunction implements Function {
    public final String requestKey;

    public CacheSaveFunction(String requestKey) {
        this.requestKey = requestKey;
    }

    @Override
    public final Object apply(Object response) {
        BaseResponse baseResponse = (BaseResponse) response;
        // Failed responses skip the write and still flow downstream.
        if (baseResponse.isSuccess()) {
            CacheRecord cacheRecord = new CacheRecord();
            AppUtils.fillCacheRecord(cacheRecord, UserSession.SessionHolder.INSTANCE.userId, requestKey, baseResponse);
            // The where arguments are read back from the record after fillCacheRecord ran, so the
            // match uses the same user id and key.
            cacheRecord.saveOrUpdate("userid = ? and request = ?", cacheRecord.getUserid(), cacheRecord.getRequest());
        }
        return baseResponse;
    }
}
