/*
 * Declares the Retrofit service for the main module: each method maps one HTTP endpoint and
 * returns a Flowable of BaseResponse wrapping the parsed payload. Paths that start with a slash
 * resolve from the host root, while the relative path of getUserInfo is appended to the base URL's
 * path. Depending on the annotation, parameters travel as query strings, form fields, a query map
 * or a raw request body.
 */
package com.garrario.module_main.data.net;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.SearchBean;
import com.garrario.module_base.entity.SearchResultBean;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.advert.AdvertBean;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.entity.home.HomeBean;
import com.garrario.module_base.entity.home.SecondNavigationBean;
import com.garrario.module_base.entity.main.FirstNavigationBean;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.PageRecordList;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainPagerApi {

    @GET("/api/index/interestedCommunity")
    Flowable<BaseResponse<List<LabelBean>>> getLabel();

    /**
     * Form-encoded POST, so userId and telephone are sent in the request body rather than in the
     * URL.
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Flowable<BaseResponse<UserInfoBean>> getUserInfo(@Field("userId") String userId,
                                                     @Field("telephone") String telephone);

    @GET("/api/guide/searchCommunity")
    Flowable<BaseResponse<List<SearchBean>>> getGuideSearch(@Query("type") String type, @Query("keyWord") String keyWord,
                                                            @Query("userId") String userId);

    @GET("/api/menu/indexTopNav")
    Flowable<BaseResponse<List<FirstNavigationBean>>> getFirstNavigation(@Query("userId") String userId);

    /**
     * Each map entry becomes a query parameter, so the caller decides which keys are sent.
     */
    @GET("/api/menu/indexOrganizeList")
    Flowable<BaseResponse<SecondNavigationBean>> getSecondNavigation(@QueryMap HashMap<String, Object> map);

    @GET("/api/index/indexPageData")
    Flowable<BaseResponse<HomeBean>> getHome(@QueryMap HashMap<String, Object> params);

    @GET("/advertising/getAdvertising")
    Flowable<BaseResponse<AdvertBean>> getAdvertising();

    /**
     * The body is sent exactly as the caller built it, with its own content type.
     */
    @POST("/api/index/open")
    Flowable<BaseResponse<List<String>>> postEnterLabel(@Body RequestBody code);

    @GET("/api/organize/addCommunityList")
    Flowable<BaseResponse<PageRecordList<CommunityBean>>> getJoinOrgList(@QueryMap HashMap<String, Object> params);

    @GET("/api/organize/addOrganize")
    Flowable<BaseResponse<String>> addSearchOrganize(@QueryMap HashMap<String, Object> params);

    /**
     * searchOrgHistory and searchBrowse hit the same path with the same two parameters and differ
     * only in how the response list is parsed: SearchBean versus SearchResultBean.
     */
    @GET("/api/organize/searchHistory")
    Flowable<BaseResponse<List<SearchBean>>> searchOrgHistory(@Query("userId") String userId,
                                                   @Query("type") String type
    );

    // 查看浏览过的搜索
    @GET("/api/organize/searchHistory")
    Flowable<BaseResponse<List<SearchResultBean>>> searchBrowse(@Query("type") String type,
                                                   @Query("userId") String userId);

}
