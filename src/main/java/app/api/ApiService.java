/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Flowable of BaseResponse
 * so a caller subscribes and gets one wrapped result per request. Calls with a fixed path resolve
 * against the Retrofit instance's base URL. postForm, getProductTotal and getSharePage instead
 * take a full address through @Url, which Retrofit uses in place of the base URL when it is
 * absolute. Arguments reach the server as query parameters, form fields, serialized bodies or
 * multipart parts. Nothing is sent until the returned Flowable is subscribed.
 */
package app.api;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.LandingInfoBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.entity.main.VideoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 获取系统协议
     */
    @GET("/pd/api/v2/user/SysProtocolClient/getProtocolQuery")
    Flowable<BaseResponse<HashMap<String, String>>> getProtocolQuery();

    /**
     * 通用提交
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResponse<Integer>> postForm(@Url String url, @FieldMap HashMap<String, Object> dataMap);

    /**
     * 购物车商品数量，url 为店铺域名加接口路径
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResponse<Integer>> getProductTotal(@Url String url, @FieldMap HashMap<String, Object> paramMap);

    /**
     * 通用POST 请求
     * url           请求地址
     * paramsMap 请求参数
     */
    @POST
    Flowable<BaseResponse<SharePageBean>> getSharePage(@Url String url, @Body Map<String, Object> paramsMap);

    /**
     * 根据机构id获取私域信息
     */
    @GET("/pd/api/v2/org/organize/getPrivateDomainByOrgId")
    Flowable<BaseResponse<String>> getPrivateDomainByOrgId(@Query("orgId") String orgId);

    /**
     * 获取用户足迹信息
     */
    @POST("/pd/api/v2/user/AppFeatureClient/getUserFootPrintInfo")
    Flowable<BaseResponse<UserFootPrintInfo>> getUserFootPrintInfo(@Body RequestBody requestBody);

    /**
     * 获取落地页信息
     */
    @GET("/pd/api/v2/org/LandingClient/getLandingInfo")
    Flowable<BaseResponse<LandingInfoBean>> getLandingInfo(@Query("code") String code);

    /**
     * 获取跳转地址
     */
    @GET("/pd/api/v2/cms/ApiShareClient/getRefUrl")
    Flowable<BaseResponse<String>> getRefUrl(@Query("realUrl") String realUrl);

    /**
     * 上传文件
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/upload/C")
    Flowable<BaseResponse<List<String>>> uploadFile(
            @Part("orgCode") RequestBody orgCode,
            @Part("moduleDir") RequestBody moduleDir,
            @Part("securityAccessFlag") RequestBody securityAccessFlag,
            @Part List<MultipartBody.Part> filePart
    );

    /**
     * 上传视频
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/upload/video/C")
    Flowable<BaseResponse<List<VideoBean>>> uploadVideo(
            @Part("orgCode") RequestBody orgCode,
            @Part("moduleDir") RequestBody moduleDir,
            @Part("securityAccessFlag") RequestBody securityAccessFlag,
            @Part List<MultipartBody.Part> filePart
    );

    /**
     * 上传附件
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/upload/NORTHWIND")
    Flowable<BaseResponse<List<String>>> uploadAttachment(
            @Part("orgCode") RequestBody orgCode,
            @Part("moduleDir") RequestBody moduleDir,
            @Part("securityAccessFlag") RequestBody securityAccessFlag,
            @Part List<MultipartBody.Part> filePart
    );

    /**
     * 获取用户机构职位列表
     */
    @POST("/pd/api/v2/user/AppFeatureClient/getUserOrgPositionList")
    Flowable<BaseResponse<UserOrgList>> getUserOrgPositionList(
            @Body Map<String, Object> requestBody);
}
