/*
 * Declares the Retrofit calls used by the live-course and video screens, each returning an RxJava
 * Flowable of a BaseResponse that wraps the payload. Some calls have a fixed path. Others take the
 * whole address through @Url, so the caller picks the host and path for each request. Request data
 * goes in one of four ways: as a RequestBody the caller builds, as a typed param object or map
 * converted into the body, as form fields, or as query parameters. Some calls add the fixed header
 * Domain-Name: live_broadcast. queryCourseListData and searchSourseData post to the same path and
 * differ only in their param type.
 */
package com.garrario.module_live;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.main.LivePageList;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_live.entity.BroadcastDetailBean;
import com.garrario.module_live.entity.BroadcastTypeBean;
import com.garrario.module_live.entity.CourseInfoBean;
import com.garrario.module_live.entity.HotVideoBean;
import com.garrario.module_live.entity.LiveHomeDataBean;
import com.garrario.module_live.entity.param.HomeListParam;
import com.garrario.module_live.entity.param.QueryCourseParam;
import com.garrario.module_live.entity.param.SearchCourseParam;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit creates the implementation at runtime. No request is sent until the returned Flowable
 * is subscribed, and each new subscription sends the request again.
 */
public interface LiveApi {

    /*
     *获取双录视频url
     */
    @POST("/course/auth/course/recording/url")
    Flowable<BaseResponse<HashMap<String, String>>> getLiveBroadcastRecordUrl(@HeaderMap HashMap<String, String> requestHead,
                                                                              @Body RequestBody requestBody);

    /*
     *获取直播视频url
     */
    @POST("/course/auth/course/live/url")
    Flowable<BaseResponse<HashMap<String, String>>> getLiveBroadcastUrl(@HeaderMap HashMap<String, String> requestHead,
                                                                        @Body RequestBody requestBody);

    /*
     *获取游客视频url
     */
    @POST("/course/api/course/recording/url")
    Flowable<BaseResponse<HashMap<String, String>>> getLiveFreeRecordUrl(@HeaderMap HashMap<String, String> requestHead,
                                                                         @Body RequestBody requestBody);

    /*
     *获取游客视频拉流地址
     */
    @POST("/course/api/course/live/url")
    Flowable<BaseResponse<HashMap<String, String>>> getLiveFreeLiveRecordUrl(@HeaderMap HashMap<String, String> requestHead,
                                                                             @Body RequestBody requestBody);

    //同步到直播使用
    @Headers({"Domain-Name:live_broadcast"})
    @POST("/user/api/user/syn")
    Flowable<BaseResponse<java.util.HashMap<String, String>>> getLiveToken(@Body RequestBody body);

    //直播获取私钥
    @POST
    Flowable<BaseResponse<HashMap<String, String>>> getPrivateKey(@Url String url, @Body HashMap<String, Object> params);

    //直播获取banner
    @FormUrlEncoded
    @POST
    Flowable<BaseResponse<List<NavPageBean>>> getBannerByOrgId(@Url String url, @FieldMap HashMap<String, String> params);

    //直播获取课程类型列表
    @POST
    Flowable<BaseResponse<BroadcastTypeBean>> liveBroadcastType(@Url String url, @Body RequestBody body);

    //直播列表删除
    @Headers({"Domain-Name:live_broadcast"})
    @POST("/course/auth/course/api/deleteMyCourse")
    Flowable<BaseResponse<String>> liveBroadcastTypeDelete(@Body RequestBody body);

    //直播列表
    @Headers({"Domain-Name:live_broadcast"})
    @POST("/course/api/course/list")
    Flowable<BaseResponse<LivePageList<CourseInfoBean>>> queryCourseListData(@Body QueryCourseParam param);

    //获取直播数据
    @Headers({"Domain-Name:live_broadcast"})
    @POST("/course/api/course/list")
    Flowable<BaseResponse<LivePageList<CourseInfoBean>>> searchSourseData(@Body SearchCourseParam searchCourseParam);

    //获取直播视频视频数据
    @Headers({"Domain-Name:live_broadcast"})
    @POST("/course/api/course/home/list")
    Flowable<BaseResponse<LiveHomeDataBean>> requestHomeListData(@Body HomeListParam homeListParam);

    /**
     * 直播详情
     */
    @Headers({"Domain-Name:live_broadcast"})
    @POST("/course/api/course/view")
    Flowable<BaseResponse<BroadcastDetailBean>> liveBroadcastDetail(@Body RequestBody body);

    /**
     * 活动分享
     */
    @FormUrlEncoded
    @POST("/my/myShare")
    Flowable<BaseResponse<PageList<CourseInfoBean>>> getShareActivity(@FieldMap HashMap<String, Object> map);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("/novelty/fabulous")
    Flowable<BaseResponse<String>> shareLive(@Field("noveltyId") String noveltyId,
                                             @Field("userId") String userId,
                                             @Field("category") String category,
                                             @Field("state") int state);


    @GET()
    Flowable<BaseResponse<List<HotVideoBean>>> videoMainList(@Url String url, @QueryMap HashMap<String, String> map);

    /**
     * Works the same way as videoMainList, but the response wraps a single HotVideoBean instead of
     * a list.
     */
    @GET()
    Flowable<BaseResponse<HotVideoBean>> videoDetail(@Url String url, @QueryMap HashMap<String, String> map);

    /**
     * The map is sent as the request body by the configured converter, not as query parameters.
     * The response wraps a PageRecordList page of videos.
     */
    @POST()
    Flowable<BaseResponse<PageRecordList<HotVideoBean>>> videoPageList(@Url String url, @Body HashMap<String, String> map);

}
