/*
 * Retrofit declarations for the guide-page endpoints, each returning a Flowable that wraps a
 * BaseResponse. Paths that begin with a slash resolve from the base URL's host root, while
 * "user/getUserInfo" resolves relative to the base URL's path.
 */
package com.garrario.module_main.data.net;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.SearchBean;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.advert.AdvertBean;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.LabelKanBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GuidePagerApi {

    @GET("/pd/api/org/GuidePageClient/getInterestedInfo")
    Flowable<BaseResponse<List<LabelBean>>> getLabel();

    /**
     * Although this is a POST, type is sent in the query string.
     */
    @POST("/pd/api/banner/BannerHomeClient/getHomeBannerInfo")
    Flowable<BaseResponse<List<AdvertBean>>> getAdvertising(@Query("type") int type);

    /**
     * FormUrlEncoded sends type as a form field in the request body.
     */
    @FormUrlEncoded
    @POST("/pd/api/org/GuidePageClient/getTryToSeeVo")
    Flowable<BaseResponse<LabelKanBean>> getLabelKanKan(@Field("type") String type);

    /**
     * The caller builds the whole body itself; only the RequestBody is passed through.
     */
    @POST("/pd/api/org/search/searchCommunity")
    Flowable<BaseResponse<List<SearchBean>>> getGuideSearch(@Body RequestBody type);

    /**
     * Receives the JSON built by GuideActivity.postJson; the list of strings it returns is ignored
     * there.
     */
    @POST("/pd/api/org/GuidePageClient/getHomeOrgId")
    Flowable<BaseResponse<List<String>>> postEnterLabel(@Body RequestBody bean);

    /**
     * Both values are sent as form fields on a path without a leading slash.
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Flowable<BaseResponse<UserInfoBean>> getUserInfo(@Field("userId") String userId, @Field("telephone") String telephone);

}
