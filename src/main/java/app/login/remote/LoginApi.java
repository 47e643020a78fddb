/*
 * Declares the Retrofit endpoints for login, verification codes, password reset, scanning a PC
 * login code and the post-login guide. Each method returns a Flowable of BaseResponse that callers
 * wrap and subscribe to. Every endpoint except fetchJumpGuide sends the "Domain-Name:
 * login_broadcast" header.
 */
package app.login.remote;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.sign.JumpGuideResponse;
import com.garrario.module_sign.data.pojo.LoginBean;
import com.garrario.module_sign.data.pojo.LoginPassParam;
import com.garrario.module_sign.data.pojo.LoginRequest;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {

    @GET("/pd/api/v2/wauth/getTelephoneCode")
    @Headers("Domain-Name: login_broadcast")
    Flowable<BaseResponse<String>> fetchTelephoneCode(@Query("telephone") String telephone);

    @POST("/pd/api/v2/wauth/retrievePassword")
    @Headers("Domain-Name: login_broadcast")
    Flowable<BaseResponse<String>> retrievePassword(@Body HashMap<String, Object> map);

    /**
     * This call sends no Domain-Name header. Its userId query is the same id that LoginViewModel
     * appends to its cache key.
     */
    @GET("/pd/api/v2/org/index/getIndexForwardInfo")
    Flowable<BaseResponse<JumpGuideResponse>> fetchJumpGuide(@Query("userId") String userId);

    @GET("/pd/api/v2/wauth/scanPcLoginCode")
    @Headers("Domain-Name: login_broadcast")
    Flowable<BaseResponse<String>> scanPcLoginCode(@Query("qwCode") String qwCode);

    /**
     * Both login methods post to the same path and differ only in the body type that gets
     * serialized.
     */
    @Headers("Domain-Name: login_broadcast")
    @POST("/pd/api/v2/wauth/login")
    Flowable<BaseResponse<LoginBean>> loginWithRequest(@Body LoginRequest request);

    @Headers("Domain-Name: login_broadcast")
    @POST("/pd/api/v2/wauth/login")
    Flowable<BaseResponse<LoginBean>> login(@Body LoginPassParam passParam);
}
