/*
 * Submits a category operation on an article for the current session user. It returns the Flowable
 * from api.submitShare, wrapped by AppUtils.applyDefaultOption.
 */
package app.publish.remote;

import app.base.HttpRequestHelper;
import app.org.UserSession;
import app.news.api.NewsApi;
import app.util.AppUtils;

import com.garrario.module_base.base.BaseResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

public class CategoryOperationRepository extends HttpRequestHelper {
    public final NewsApi api;

    public CategoryOperationRepository() {
        this.api = this.getApiService(NewsApi.class);
    }

    public Flowable<BaseResponse<String>> submitCategoryOperation(String ip, String articleId, String category, int operation) {
        HashMap<String, Object> param = AppUtils.newHashMapPair("id", articleId);
        param.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        AppUtils.putIntoMap(param, "category", category, operation, "operation");
        // Here ip is used as the whole request url with no path added, unlike
        // ArticleOperationRepository, so callers must pass the full endpoint.
        return AppUtils.applyDefaultOption(api.submitShare(ip, param));
    }
}
