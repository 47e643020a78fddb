/*
 * Declares the Retrofit endpoints of the personal-center module, covering verification codes, user
 * details and menus, favourites, published activities and comments, and bills. It also covers
 * messages, account and password changes, organisations, protocols and an internal link. Every
 * method returns an RxJava Flowable wrapping BaseResponse, and Retrofit issues the HTTP request
 * only when that Flowable is subscribed. Fixed paths resolve against the Retrofit instance's base
 * URL, while methods taking an @Url argument use whatever URL the caller passes. RequestBody
 * bodies are sent as given; HashMap bodies go through the instance's converter.
 */
package com.garrario.module_me.config;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.AppFeatureCategoryDetailInfoQueryVos;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_me.activity.fragment.bean.MyBillBean;
import com.garrario.module_me.entity.CollectBean;
import com.garrario.module_me.entity.FunctionAppBean;
import com.garrario.module_me.entity.InternalUrlBean;
import com.garrario.module_me.entity.MessageListBean;
import com.garrario.module_me.entity.ProtocolInfoBean;
import com.garrario.module_me.entity.enterprise.JoinOrgBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PersonalCenterApi {

    //获取手机验证码
    @Headers({"Domain-Name:login_broadcast"})
    @GET("/wauth/token/getTelephoneCode")
    Flowable<BaseResponse<String>> getVerifyCode(@Query("telephone") String telephone);


    //获取用户信息
    @GET("/pd/api/user/UserDetail/getUserDetail")
    Flowable<BaseResponse<UserInfoBean>> getUserInfo(@Query("userId") String userId, @Query("telephone") String telephone);

    //获取用户菜单
    @GET("/pd/api/user/AppFeatureClient/getAppFeatureCategoryDetailInfoApp")
    Flowable<BaseResponse<List<AppFeatureCategoryDetailInfoQueryVos>>> getUserMenu(@Query("userId") String userId);

    //应用全部列表
    @GET("/pd/api/user/AppFeatureClient/getAppFeatureMoreListByUserId")
    Flowable<BaseResponse<FunctionAppBean>> getFunctionAppList(@Query("userId") String userId);

    //保存常用功能
    @FormUrlEncoded
    @POST("/pd/api/user/AppFeatureClient/changeCommonUseAppFeature")
    Flowable<BaseResponse<String>> postEditAppList(@Field("userId") String userId, @Field("ids") String ids);

    //修改用户信息
    @POST
    Flowable<BaseResponse<String>> postChangeUser(@Url String url, @Body RequestBody map);

    //我的收藏
    @POST
    Flowable<BaseResponse<PageRecordList<CollectBean>>> getMeCollect(@Url String url, @Body RequestBody body);

    //我的发布的活动
    @POST
    Flowable<BaseResponse<PageRecordList<ActivityListBean>>> getMePublishActivity(@Url String url, @Body RequestBody body);

    //删除我的活动
    @POST
    Flowable<BaseResponse<String>> postDeleteAct(@Url String url, @Body RequestBody body);

    //我发布的评论
    @POST
    Flowable<BaseResponse<PageRecordList<NoveltyListBean>>> requestNoveltyList(@Url String url, @Body HashMap<String, Object> map);

    //我删除我的评论
    @POST
    Flowable<BaseResponse<String>> postDeleteReview(@Url String url, @Body RequestBody body);

    //我的账单
    @GET
    Flowable<BaseResponse<MyBillBean>> getBillList(@Url String url,
                                                   @Query("pageIndex") int pageIndex,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("status") int status,
                                                   @Query("brandId") String brandId,
                                                   @Query("userId") String userId);

    //根据时间戳查询是否有未读消息
    @GET("/pd/api/message/has-new")
    Flowable<BaseResponse<Boolean>> getNewMsg(@Query("timestamp") long time, @Query("userId") String userId);


    //获取消息列表
    @GET("/pd/api/message/list")
    Flowable<BaseResponse<MessageListBean>> getMessageList(@QueryMap HashMap<String, Object> map);

    //删除指定消息
    @FormUrlEncoded
    @POST("/pd/api/message/delete")
    Flowable<BaseResponse<String>> deleteMsg(@Field("id") String id);

    //消息全部已读
    @FormUrlEncoded
    @POST("/pd/api/message/readAll")
    Flowable<BaseResponse<String>> setReadAll(@Field("userId") String userId);

    //删除全部消息
    @FormUrlEncoded
    @POST("/pd/api/message/deleteAll")
    Flowable<BaseResponse<String>> deleteAllMsg(@Field("userId") String userId);

    //注销用户
    @Headers({"Domain-Name:login_broadcast"})
    @POST("/wauth/token/logout")
    Flowable<BaseResponse<String>> cancelAccount(@Body HashMap<String, Object> map);

    //修改用户密码
    @Headers({"Domain-Name:login_broadcast"})
    @POST("/wauth/token/modifyPassword")
    Flowable<BaseResponse<String>> changeUserPassword(@Body HashMap<String, Object> map);

    //更换登录手机号
    @Headers({"Domain-Name:login_broadcast"})
    @POST("/wauth/token/changeTelephone")
    Flowable<BaseResponse<String>> changeUserPhone(@Body HashMap<String, Object> map);

    //查询用户是否已设置密码
    @Headers({"Domain-Name:login_broadcast"})
    @POST("/wauth/token/isSetPassword")
    Flowable<BaseResponse<Boolean>> checkUserPassword(@Body HashMap<String, Object> map);

    //删除动态
    @POST
    Flowable<BaseResponse<String>> getDeleteNovelty(@Url String url, @QueryMap HashMap<String, Object> queryMap);

    //扫码登录
    @Headers({"Domain-Name:login_broadcast"})
    @GET("/wauth/token/scanPxLoginCode")
    Flowable<BaseResponse<String>> webLoginConfirm(@Query("qwCode") String qwCode,
                                                   @Query("isLogin") String isLogin,
                                                   @Query("authToken") String authToken,
                                                   @Query("userId") String userId);


    /*退出组织*/
    @POST
    Flowable<BaseResponse<String>> postOutOrg(@Url String url, @Body RequestBody body);

    /*我加入的组织列表*/
    @POST("/pd/api/org/organize/addCommunityList")
    Flowable<BaseResponse<PageRecordList<JoinOrgBean>>> postJoinOrgList(@Body RequestBody body);

    //获取协议信息
    @GET("/pd/api/user/SysProtocolClient/getProtocolInfo")
    Flowable<BaseResponse<ProtocolInfoBean>> getProtocolInfo(@Query("code") String code);

    //我的收藏
    @POST("/pd/api/org/ApiUserCommentClient/getFavoritesList")
    Flowable<BaseResponse<PageRecordList<CollectBean>>> getMeCollectPub(@Body RequestBody body);

    /*获取内部链接*/
    @GET("/dynamicPath/getUrl")
    Flowable<BaseResponse<InternalUrlBean>> getInternalUrl(@Query("os") String os);
}
