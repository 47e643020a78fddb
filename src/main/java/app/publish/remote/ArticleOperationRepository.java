/*
 * Submits an operation on an article. It builds a map with the article id and the session's
 * userId, and hands category "5" and the operation code with their key names to
 * AppUtils.putIntoMap. It then posts the map to the article operation path under the given host.
 */
package app.publish.remote;

import app.base.HttpRequestHelper;
import app.org.UserSession;
import app.news.api.NewsApi;
import app.util.AppUtils;

import com.garrario.module_base.base.BaseResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

public class ArticleOperationRepository extends HttpRequestHelper {
    public final NewsApi api;
    public ArticleOperationRepository(){
        this.api = this.getApiService(NewsApi.class);
    }
    public Flowable<BaseResponse<String>> submitArticleOperation(String ip,String articleId,int operation){
        HashMap<String,Object> param = AppUtils.newHashMapPair("id", articleId);
        UserSession session =UserSession.SessionHolder.INSTANCE;
        param.put("userId", session.userId);
        AppUtils.putIntoMap(param, "category", "5", operation, "operation");
        // The wrapped Flowable is returned to the caller, who must subscribe to it.
        return AppUtils.applyDefaultOption(api.submitShare(ip + "/yzn/api/v2/articleOperation/operation", param));
    }
}
