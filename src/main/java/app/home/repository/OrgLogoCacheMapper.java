/*
 * Map step for fetchOrgHeadFoot: returns each logo response unchanged and, on success, caches it
 * under the current user's id and the key built from the organization URL and orgId.
 */
package app.home.repository;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import app.org.UserSession;
import app.util.AppUtils;

import io.reactivex.functions.Function;

public final class OrgLogoCacheMapper implements Function {
    public final String requestKey;
    public OrgLogoCacheMapper(final String requestKey) {
        this.requestKey = requestKey;
    }

    @Override
    public final Object apply(Object t) {
        BaseResponse httpResponse = (BaseResponse) t;
        if(httpResponse.isSuccess()) {
            CacheRecord cacheRecord = new CacheRecord();
            AppUtils.fillCacheRecord(cacheRecord, UserSession.instance.userId, requestKey, httpResponse);
            // Keyed by user and request, so each user keeps one logo record per organization key,
            // replaced on every successful fetch.
            cacheRecord.saveOrUpdate("userid = ? and request = ?", cacheRecord.getUserid(), cacheRecord.getRequest());
        }
        return httpResponse;
    }
}
