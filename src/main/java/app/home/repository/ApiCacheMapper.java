/*
 * Pass-through map step that, only for a successful BaseResponse, writes the response into the
 * local cache table under the current user's id and the request key given at construction.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import app.org.UserSession;
import app.util.AppUtils;

import io.reactivex.functions.Function;

public final class ApiCacheMapper implements Function {
    public final String requestKey;
    public ApiCacheMapper(final String requestKey) {
        this.requestKey = requestKey;
    }

    @Override
    public final Object apply(Object t) {
        BaseResponse httpResponse = (BaseResponse) t;
        if(httpResponse.isSuccess()) {
            CacheRecord cacheRecord = new CacheRecord();
            AppUtils.fillCacheRecord(cacheRecord, UserSession.instance.userId, requestKey, httpResponse);
            // Conditioning on user id and request lets a repeat success update the matching row
            // instead of adding another.
            cacheRecord.saveOrUpdate("userid = ? and request = ?", cacheRecord.getUserid(), cacheRecord.getRequest());
        }
        return httpResponse;
    }
}
