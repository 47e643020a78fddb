/*
 * Retrofit interface for the consultant endpoints. Each call returns a Flowable of BaseResponse
 * wrapping the payload. The GET calls take the user id as the userId query parameter, and the two
 * POST calls take a request body.
 */
package cn.brimetec.chat.kit.consultant.api;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.chat.ConsultantCustomerCnt;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_shop.entity.card.CardDetailsBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ConsultantApi {

    @GET("/pd/api/im/ShopAdviserClient/adviserList")
    Flowable<BaseResponse<List<UserInfoConsultant>>> getConsultantsList(@Query("userId") String userId);

    @GET("/pd/api/im/ShopAdviserClient/customerList")
    Flowable<BaseResponse<List<UserInfoConsultant>>> getCustomersList(@Query("userId") String userId);

    /**
     * The result is a bare Integer code. On a failed request the view model stores 2 in its place.
     */
    @GET("/pd/api/im/ShopAdviserClient/checkAdviser")
    Flowable<BaseResponse<Integer>> isMeConsultant(@Query("userId") String userId);

    @GET("/pd/api/im/ShopAdviserClient/adviser")
    Flowable<BaseResponse<List<UserInfoConsultant>>> getConsultantInfo(@Query("userId") String userId);

    @GET("/pd/api/im/ShopAdviserClient/count")
    Flowable<BaseResponse<ConsultantCustomerCnt>> getConsultantCustomerCnt(@Query("userId") String userId);

    /**
     * The map is sent as the request body. The repository fills it with userId and entityId.
     */
    @POST("/pd/api/im/ShopAdviserClient/userAdviserByShop")
    Flowable<BaseResponse<UserInfoConsultant>> getConsultantAtStore(@Body HashMap<String, Object> hashMap);

    @POST
    Flowable<BaseResponse<List<CardDetailsBean>>> getCustomerLevels(@Url String url, @Body RequestBody requestBody);
}
