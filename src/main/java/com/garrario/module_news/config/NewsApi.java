/*
 * A Retrofit interface for the news module in which every method sends a POST request and returns
 * a Flowable that emits the server's BaseResponse. The category and list calls send form-encoded
 * fields. The two article-operation calls send their map as a request body, serialized by whatever
 * converter the Retrofit instance has.
 */
package com.garrario.module_news.config;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.entity.news.ZiXuListBean;
import com.garrario.module_news.entity.ZiXuType;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsApi {

    @FormUrlEncoded
    @POST("/pd/api/InformationClient/class")
    Flowable<BaseResponse<ZiXuType>> getNewsNav(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/pd/api/InformationClient/classStateUpdate")
    Flowable<BaseResponse<String>> requestZiXuNav(@Field("userId") String userId, @Field("catIds") String catIds);


    @FormUrlEncoded
    @POST("/pd/api/InformationClient/list")
    Flowable<BaseResponse<PageList<ZiXuListBean>>> getNoveltyList(@FieldMap HashMap<String, Object> map);

    @POST("/pd/api/org/ApiUserCommentClient/articleOperation")
    Flowable<BaseResponse<String>> requestNoveltyOperate(@Body HashMap<String, Object> map);

    @POST("/pd/api/org/ApiUserCommentClient/articleCancelOperation")
    Flowable<BaseResponse<String>> requestNoveltyOperateCancel(@Body HashMap<String, Object> map);
}
