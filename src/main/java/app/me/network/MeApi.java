/*
 * Declares the account-area HTTP endpoints as a Retrofit interface, where each method returns a
 * Flowable emitting the server's BaseResponse wrapper around the typed payload. Most calls use
 * fixed paths. The @Url methods take the full path from the caller, so one signature can serve
 * several endpoints. A subset of calls carries a Domain-Name header with value login_broadcast,
 * which the others lack.
 */
package app.me.network;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.AppFeatureCategoryDetailInfoQueryVos;
import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_base.entity.MyBillBean;
import com.garrario.module_base.entity.MyBillSizeBean;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_me.entity.MessageListBean;
import com.garrario.module_me.entity.ProtocolInfoBean;
import com.garrario.module_me.entity.ReportBean;
import com.garrario.module_me.entity.UserAccountBean;
import com.garrario.module_me.entity.enterprise.JoinOrgBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MeApi {

    @GET("/pd/api/v2/user/UserDetail/getUserDetail")
    Flowable<BaseResponse<UserInfoBean>> getUserDetail(@Query("userId") String userId, @Query("telephone") String telephone);

    /**
     * Every map entry becomes a query parameter. Retrofit rejects a null key or value in the map
     * with an exception rather than skipping it.
     */
    @GET("/pd/api/v2/message/list")
    Flowable<BaseResponse<MessageListBean>> getMessageList(@QueryMap HashMap<String, Object> map);

    /**
     * Because timestamp is a primitive long, it is always sent, while a null userId is left out of
     * the query by Retrofit.
     */
    @GET("/pd/api/v2/message/has-new")
    Flowable<BaseResponse<Boolean>> hasNewMessage(@Query("timestamp") long timestamp, @Query("userId") String userId);

    @GET("/pd/api/v2/wauth/getTelephoneCode")
    @Headers("Domain-Name: login_broadcast")
    Flowable<BaseResponse<String>> getTelephoneCode(@Query("telephone") String telephone);

    /**
     * The request is form-encoded, so userId goes in the request body as a field rather than in
     * the query, and a null field is left out.
     */
    @FormUrlEncoded
    @POST("/pd/api/message/readAll")
    Flowable<BaseResponse<String>> readAllMessages(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/pd/api/v2/message/deleteAll")
    Flowable<BaseResponse<String>> deleteAllMessages(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/pd/api/v2/user/UserDetail/reportUser")
    Flowable<BaseResponse<String>> reportUser(@FieldMap HashMap<String, Object> map);

    @GET("/pd/api/v2/user/UserDetail/getUserTipoffType")
    Flowable<BaseResponse<List<ReportBean>>> getReportTypes();

    @GET("/pd/api/v2/user/appFeature/getCategoryDetailInfoApp")
    Flowable<BaseResponse<List<AppFeatureCategoryDetailInfoQueryVos>>> getCategoryDetails(@Query("userId") String userId);

    /**
     * The caller builds the RequestBody, so its content type and encoding are fixed before this
     * call; a null body makes Retrofit throw.
     */
    @POST("/pd/api/v2/user/AppFeatureClient/addUserSuggest")
    Flowable<BaseResponse<String>> addUserSuggest(@retrofit2.http.Body RequestBody body);

    @GET("/pd/api/v2/user/SysProtocolClient/getProtocolInfo")
    Flowable<BaseResponse<ProtocolInfoBean>> getProtocolInfo(@Query("code") String code);

    /**
     * The map is written as the request body by whatever converter the Retrofit instance has, not
     * as form fields.
     */
    @Headers("Domain-Name: login_broadcast")
    @POST("/pd/api/v2/wauth/modifyPassword")
    Flowable<BaseResponse<String>> modifyPassword(@retrofit2.http.Body HashMap<String, Object> map);

    @Headers("Domain-Name: login_broadcast")
    @POST("/pd/api/v2/wauth/changeTelephone")
    Flowable<BaseResponse<String>> changeTelephone(@retrofit2.http.Body HashMap<String, Object> map);

    @POST("/pd/api/v2/wauth/exiToLogin")
    Flowable<BaseResponse<String>> exitToLogin();

    @POST("/pd/api/v2/org/organize/addCommunityList")
    Flowable<BaseResponse<PageRecordList<JoinOrgBean>>> addCommunityList(@retrofit2.http.Body RequestBody body);

    @Headers("Domain-Name: login_broadcast")
    @POST("/pd/api/v2/wauth/logout")
    Flowable<BaseResponse<String>> logout(@retrofit2.http.Body HashMap<String, Object> map);

    @GET
    Flowable<BaseResponse<MyBillBean>> getBillList(@Url String url,
                                              @Query("pageIndex") int pageIndex,
                                              @Query("pageSize") int pageSize,
                                              @Query("status") int status,
                                              @Query("brandId") String brandId, @Query("userId") String userId);

    @GET
    Flowable<BaseResponse<MyBillSizeBean>> getBillSize(@Url String url,
                                                  @Query("brandId") String brandId,
                                                  @Query("userId") String userId);

    @Headers("Domain-Name: login_broadcast")
    @POST("/pd/api/v2/wauth/getUserStatus")
    Flowable<BaseResponse<UserAccountBean>> getUserStatus(@retrofit2.http.Body HashMap<String, Object> map);

    @POST
    Flowable<BaseResponse<String>> submitForm(@Url String url, @retrofit2.http.Body RequestBody body);

    @POST
    Flowable<BaseResponse<PageRecordList<MyActivityReviewListBean>>> getActivityReviewList(@Url String url,@retrofit2.http.Body RequestBody body);

    @POST
    Flowable<BaseResponse<String>> submitJson(@Url String url, @retrofit2.http.Body RequestBody body);

    /**
     * removeRecord and deleteRecord have the same signature, so which server action runs depends
     * only on the url passed in.
     */
    @retrofit2.http.DELETE
    Flowable<BaseResponse<String>> removeRecord(@Url String url, @QueryMap HashMap<String, String> map);

    @retrofit2.http.DELETE
    Flowable<BaseResponse<String>> deleteRecord(@Url String url, @QueryMap HashMap<String, String> map);

    /**
     * Sends only the id as a form field to the url the caller gives.
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResponse<String>> submitById(@Url String url, @Field("id") String id);

    @POST
    Flowable<BaseResponse<PageRecordList<NoveltyListBean>>> getNoveltyList(@Url String url, @retrofit2.http.Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("/pd/api/v2/message/delete")
    Flowable<BaseResponse<String>> deleteMessage(@Field("id") String id);

    /**
     * All four values go in the query string, and a null one is omitted rather than sent empty.
     */
    @Headers("Domain-Name: login_broadcast")
    @GET("/pd/api/v2/wauth/scanPxLoginCode")
    Flowable<BaseResponse<String>> scanQrLogin(
            @Query("qwCode") String qwCode,
            @Query("isLogin") String isLogin,
            @Query("authToken") String authToken,
            @Query("userId") String userId);
}
