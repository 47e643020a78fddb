/*
 * Retrofit declarations for sign-in calls, each returning a Flowable of BaseResponse. They cover
 * password and code login, sending and checking codes, password reset, onboarding checks, protocol
 * text, user info and logout. Both login methods post to the same /wauth/token/login path and
 * differ only in their body type. The auth endpoints under /wauth carry a Domain-Name header of
 * login_broadcast, while the others send no such header.
 */
package com.garrario.module_sign.data.net;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_sign.data.pojo.LoginBean;
import com.garrario.module_sign.data.pojo.LoginPassParam;
import com.garrario.module_sign.data.pojo.LoginRequest;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户具体操作api请求
 */
public interface UserApi {

    /**
     * 用户登陆
     * 登录信息
     */
    @Headers({"Domain-Name: login_broadcast"})
    @POST("/wauth/token/login")
    Flowable<BaseResponse<LoginBean>> phoneCodeLoginWithIM(@Body LoginPassParam body);

    /**
     * The phone number is sent as a query parameter of a GET request, not in a body.
     */
    @Headers({"Domain-Name: login_broadcast"})
    @GET("/wauth/token/getTelephoneCode")
    Flowable<BaseResponse<String>> getVerifyCode(@Query("telephone") String telephone);


    //校验验证码
    @FormUrlEncoded
    @POST("/code/verifyCode")
    Flowable<BaseResponse<HashMap<String, String>>> checkVerifyCode(@Field("phoneNumber") String phone, @Field("code") String code);


    /**
     * 用户验证码登陆-验证码快速登录
     * 登录信息
     */
    @Headers({"Domain-Name: login_broadcast"})
    @POST("/wauth/token/login")
    Flowable<BaseResponse<LoginBean>> verifyCodeLoginWithIM(@Body LoginRequest body);


    /**
     * 修改密码、忘记密码
     */
    @Headers({"Domain-Name: login_broadcast"})
    @POST("/wauth/token/retrievePassword")
    Flowable<BaseResponse<String>> revisePassWord(@Body HashMap<String, Object> map);

    /**
     * 是否是第一次登陆
     */
    @GET("/pd/api/org/index/isHasInterested")
    Flowable<BaseResponse<Boolean>> isHasInterested(@Query("userId") String userId);

    /**
     * 跳转引导
     */
    @GET("/pd/api/org/index/getIndexForwardInfo")
    Flowable<BaseResponse<JumpGuideResponse>> jumpGuide(@Query("userId") String userId);

    /**
     * 获取规已经配置化的协议
     */
    @GET("/pd/api/user/SysProtocolClient/getProtocolQuery")
    Flowable<BaseResponse<HashMap<String,String>>> getProtocolQuery();

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * whereas the slash-prefixed paths resolve from the host root.
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Flowable<BaseResponse<UserInfoBean>> getUserInfo(@Field("userId") String userId, @Field("telephone") String telephone);


    /**
     * 退出登录
     */
    @POST("/exit")
    @FormUrlEncoded
    Flowable<BaseResponse<HashMap<String,String>>> loginOut(@Field("userId")String userId, @Field("token") String token);




}
