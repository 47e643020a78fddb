/*
 * Caches successful responses as a side effect of an RxJava map: the user id, request key and
 * response fill a cache record, which is then saved or updated.
 */
package app.shop.request;

import app.org.UserSession;
import app.util.AppUtils;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import io.reactivex.functions.Function;

public final class CacheSaverFour<T> implements Function<BaseResponse<T>, BaseResponse<T>> {
    public final String requestKey;
      @Override
      public final BaseResponse<T> apply(BaseResponse<T> t) {
        if (t.isSuccess()) {
          final String userId = UserSession.userLoginInstance.userId;
          CacheRecord cacheRecord = new CacheRecord();
          AppUtils.fillCacheRecord(cacheRecord, userId, requestKey, t);
          cacheRecord.saveOrUpdate("userid = ? and request = ?", cacheRecord.getUserid(), cacheRecord.getRequest());
        }
        // Returned whether or not it was cached, so downstream always sees the original response.
        return t;
      }

      public CacheSaverFour(final String requestKey) {
        this.requestKey = requestKey;
      }
    }
