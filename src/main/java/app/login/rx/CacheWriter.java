/*
 * Saves each successful response as a CacheRecord for the current session user under the given
 * key, then passes the response on unchanged. LoginViewModel maps the jump-guide stream through it
 * so that a later failure can read the copy back.
 */
package app.login.rx;

import app.org.UserSession;
import app.util.AppUtils;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import io.reactivex.functions.Function;

/**
 * Stores successful responses in the local cache before passing them on.
 */
public final class CacheWriter implements Function {

    public final String cacheKey;

    public CacheWriter(final String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public Object apply(Object o) {
        final BaseResponse response = (BaseResponse) o;
        // Failed responses are returned untouched, so they never replace an earlier cached copy.
        if (response.isSuccess()) {
            final CacheRecord record = new CacheRecord();
            AppUtils.fillCacheRecord(record, UserSession.Holder.INSTANCE.userId,
                    cacheKey, response);
            // The where clause matches on user id and request key, so a second save with the same
            // pair updates that row instead of adding another.
            record.saveOrUpdate("userid = ? and request = ?", record.getUserid(), record.getRequest());
        }
        return response;
    }

}
