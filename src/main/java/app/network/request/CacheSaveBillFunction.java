/*
 * RxJava mapping step that returns the response unchanged. When the response reports success, it
 * also writes the response to a CacheRecord keyed by the session user id and cacheKey.
 */
package app.network.request;

import app.util.AppUtils;
import app.org.UserSession;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import io.reactivex.functions.Function;

/**
 * 请求成功时，把响应按当前用户和请求写入缓存记录
 */
public final class CacheSaveBillFunction implements Function {
    public final String cacheKey;

    public CacheSaveBillFunction(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object apply(Object responseObject) {
        // responseObject must be a BaseResponse, or this cast throws ClassCastException.
        BaseResponse<String> response = (BaseResponse<String>) responseObject;
        if (response.isSuccess()) {
            CacheRecord record = new CacheRecord();
            AppUtils.fillCacheRecord(record, UserSession.SessionHolder.INSTANCE.userId, cacheKey, response);
            final String conditions = "userid = ? and request = ?";
            // Updates rows whose userid and request match the values fillCacheRecord set on the
            // record, or inserts the record if no row matches.
            record.saveOrUpdate(conditions, record.getUserid(), record.getRequest());
        }
        return response;
    }
}
