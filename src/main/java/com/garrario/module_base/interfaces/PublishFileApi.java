/*
 * Retrofit service whose methods each return an RxJava Flowable of BaseResponse wrapping the
 * payload type. Retrofit builds each HTTP request from the annotations. The multipart upload
 * methods post to the upload paths in one of two forms: named text parts plus a list of file
 * parts, or a single part map. The other methods send a body, form fields or query values to
 * account, landing and organisation endpoints. Methods annotated @Url take their address from the
 * caller. Methods with a fixed path starting with "/" are resolved against the host of the
 * client's base URL. Some methods also carry a Domain-Name header.
 */
package com.garrario.module_base.interfaces;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.AuthTokenBean;
import com.garrario.module_base.entity.LandingInfoBean;
import com.garrario.module_base.entity.SharePageBean;
import com.garrario.module_base.entity.main.IpDomainBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.main.UserOrgList;
import com.garrario.module_base.entity.main.VideoBean;
import com.garrario.module_base.view.dialog.AuthIMResponse;
import com.garrario.module_me.bean.BillBrandBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Holds no state; Retrofit generates the implementation. Each returned Flowable is cold, so
 * nothing is sent until a subscriber attaches, and every new subscription sends its own request.
 */
public interface PublishFileApi {



    /**
     * 发布动态图片视频上传
     * @param description
     * @param image
     * @return
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/upload/video/C")
    Flowable<BaseResponse<List<VideoBean>>> upVideoFile(@Part("orgCode") RequestBody description,
                                                        @Part("moduleDir") RequestBody moduleDir,
                                                        @Part("securityAccessFlag") RequestBody securityAccessFlag,
                                                        @Part List<MultipartBody.Part> image);


    /**
     * 发布动态图片视频上传
     *
     * @param description
     * @param image
     * @return
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/upload/C")
    Flowable<BaseResponse<List<String>>> uploadFiles(@Part("orgCode") RequestBody description,
                                                     @Part("moduleDir") RequestBody moduleDir,
                                                     @Part("securityAccessFlag") RequestBody securityAccessFlag,
                                                     @Part List<MultipartBody.Part> image);

    /**
     * @MapParam 将map范围作为Part参数
     * @param description
     * @return
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/upload/C")
    Flowable<BaseResponse<List<String>>> uploadFiles(@PartMap HashMap<String, RequestBody> description);

    /**
     * @MapParam 将map范围作为Part参数
     * @param description
     * @return
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/upload/video/C")
    Flowable<BaseResponse<VideoBean>> uploadVideoFiles(@PartMap Map<String, RequestBody> description);

    /**
     * Sends one file part plus a "description" text part, and returns a list of strings. The file
     * part is unnamed in the annotation because a MultipartBody.Part carries its own form name.
     */
    @Headers({"Domain-Name: file_upload"})
    @Multipart
    @POST("/api/activiti/fileUpload")
    Flowable<BaseResponse<List<String>>> uploadFile(@Part("description") RequestBody description,
                                                    @Part MultipartBody.Part image);

    /**
     * No path is given, so the caller's domain must be a full or relative URL. Each map entry
     * becomes one form field, and a null key or value makes Retrofit reject the call.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResponse<Integer>> getCartCnt(@Url String domain, @FieldMap Map<String, Object> paramMap);

    /**
     * Posts the map through the client's body converter to a fixed landing path. The overload
     * below sends the same kind of request to an address the caller supplies.
     */
    @POST("/pd/api/org/LandingClient/getUserInfo")
    Flowable<BaseResponse<SharePageBean>> getLandingClientInfo(@Body Map<String, Object> body);

    //更新用户信息
    @POST
    Flowable<BaseResponse<String>> postChangeUser(@Url String domain, @Body RequestBody logUser);

    //更改密码
    @POST
    Flowable<BaseResponse<String>> changePassword(@Url String domain, @Body Map<String, Object> map);

    //根据机构Id获取貌似至关重要的domain
    @GET("/pd/api/org/organize/getPrivateDomainByOrgId")
    Flowable<BaseResponse<String>> getDomainByOrg(@Query("orgId") String orgId);

    /**
     * Posts a body map and returns the user's organisation and position list as UserOrgList.
     */
    @POST("/pd/api/user/AppFeatureClient/getUserOrgPositionList")
    Flowable<BaseResponse<UserOrgList>> getUserOrgList(@Body Map<String, Object> body);

    @POST
    Flowable<BaseResponse<SharePageBean>> getLandingClientInfo(@Url String domain, @Body Map<String, Object> login);

    //open-im 初始化
    @POST("/wauth/token/check/IMToken")
    Flowable<BaseResponse<AuthIMResponse>> authIM(@Body RequestBody map);

    //云音频，视频获取权限码
    @Headers({"Domain-Name: login_broadcast"})
    @POST("/wauth/token/check/bizToken")
    Flowable<BaseResponse<AuthTokenBean>> authToken(@Body Map<String, Object> body);

    /**
     * A null code makes Retrofit leave the query parameter out instead of sending an empty value.
     */
    @GET("/pd/api/org/LandingClient/getLandingInfo")
    Flowable<BaseResponse<LandingInfoBean>> getLandingfo(@Query("code") String code);
    /**
     * Takes no arguments and returns the protocol entries as a string-to-string map.
     */
    @GET("/pd/api/user/SysProtocolClient/getProtocolQuery")
    Flowable<BaseResponse<HashMap<String,String>>> getProtocolQuery();

    /**
     * Posts to the footprint-log path and returns a page of IpDomainBean records, whatever the
     * method name suggests.
     */
    @POST("/pd/api/user/ApiFootPrintLogClient/getFootPrintLog")
    Flowable<BaseResponse<PageRecordList<IpDomainBean>>> getUserOrgByType(@Body Map<String, Object> body);
    //获取用户浏览品牌历史
    @POST("/pd/api/user/AppFeatureClient/getUserFootPrintInfo")
    Flowable<BaseResponse<BillBrandBean>> getBillBrandList(@Body RequestBody body);
}
