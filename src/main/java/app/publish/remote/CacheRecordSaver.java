/*
 * Rx mapping step that fills a CacheRecord for the current user and requestKey when the response
 * succeeded, and saves or updates it. The response is passed on unchanged in both cases.
 */
package app.publish.remote;

import app.org.UserSession;
import app.util.AppUtils;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;
import io.reactivex.functions.Function;

// 请求成功时把响应写入本地缓存表
public final class CacheRecordSaver implements Function {
    public final String requestKey;

    public CacheRecordSaver(String requestKey) {this.requestKey = requestKey;}

    @Override
    public final Object apply(Object input) {
        BaseResponse p = (BaseResponse) input;

        if (p.isSuccess()) {

            CacheRecord record = new CacheRecord();
            UserSession session = UserSession.SessionHolder.INSTANCE;
            AppUtils.fillCacheRecord(record, session.userId, requestKey, p);
            // Matching on userid and request keeps one cached row per user and request key, and a
            // later response replaces the earlier one.
            record.saveOrUpdate("userid = ? and request = ?", record.getUserid(), record.getRequest());
        }
        return p;
    }
}
