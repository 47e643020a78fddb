/*
 * Acts as an RxJava map step that returns each response unchanged. When isSuccess is true, it also
 * fills a CacheRecord with the session user id, requestPath and response, then saves it, updating
 * the row that matches that user and path rather than adding a second one.
 */
package app.news.repository;

import app.util.AppUtils;
import app.org.UserSession;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.database.model.CacheRecord;

import io.reactivex.functions.Function;

/**
 * 请求成功时，把响应按当前用户和请求路径写入本地缓存
 */
public final class ResponseCacher implements Function {
    public final String requestPath;

    @Override
    public final Object apply(Object o) {
        BaseResponse response = (BaseResponse) o;
        if (response.isSuccess()) {
            CacheRecord cacheRecord = new CacheRecord();
            AppUtils.fillCacheRecord(cacheRecord, UserSession.SessionHolder.INSTANCE.userId, requestPath, response);
            cacheRecord.saveOrUpdate("userid = ? and request = ?", cacheRecord.getUserid(), cacheRecord.getRequest());
        }
        return response;
    }

    public ResponseCacher(String requestPath) {
        this.requestPath = requestPath;
    }
}
