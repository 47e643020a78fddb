/*
 * Retrofit service for the news module. Each method returns an RxJava Flowable of a BaseResponse,
 * so the request runs only once something subscribes to it. Article operations and their
 * cancellation post a map as the request body. The category query and the category state update
 * both carry a userId. The list query sends its paging and filter map as URL query parameters.
 */
package news.api;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.news.ZiXunItemBean;
import com.garrario.module_news.entity.ZiXunType;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 新闻，资讯等接口封装
 */
public interface NewsApi {
    @POST("/pd/api/v2/org/ApiUserCommentClient/articleCancelOperation")
    Flowable<BaseResponse<String>> cancelArticleOperation(@Body HashMap<String, Object> params);

    @POST("/pd/api/v2/org/ApiUserCommentClient/articleOperation")
    Flowable<BaseResponse<String>> operateArticle(@Body HashMap<String, Object> params);


    @GET("/pd/api/v2/information/class")
    Flowable<BaseResponse<ZiXunType>> getNewsClasses(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("/pd/api/v2/information/classStateUpdate")
    Flowable<BaseResponse<String>> updateClassState(@Field("userId") String userId, @Field("catIds") String catIds);

    @GET("/pd/api/v2/information/list")
    Flowable<BaseResponse<PageRecordList<ZiXunItemBean>>> getNewsList(@QueryMap HashMap<String, Object> params);
}
