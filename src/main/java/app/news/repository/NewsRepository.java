/*
 * Builds its NewsApi service once from the base helper's getApiService. queryNews passes the
 * caller's map through AppUtils.putIntoMap with the session user id, then returns the
 * operateArticle call wrapped by AppUtils.applyDefaultOption.
 */
package app.news.repository;

import app.util.AppUtils;
import app.base.HttpRequestHelper;
import app.org.UserSession;
import news.api.NewsApi;

import com.garrario.module_base.base.BaseResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * 资讯领域操作
 */
public class NewsRepository extends HttpRequestHelper {
    public final NewsApi newsService = getApiService(NewsApi.class);

    public Flowable<BaseResponse<String>> queryNews(HashMap<String, Object> params) {
        AppUtils.putIntoMap(params, "userId", UserSession.SessionHolder.INSTANCE.userId, 5, "category");
        return AppUtils.applyDefaultOption(newsService.operateArticle(params));
    }
}
