package app.api;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.UserInfoBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints that return RxJava Flowables. A null query value is left out of the URL.
 */
public interface UserApi {
    /**
     * 获取用户信息
     */
    @GET("/pd/api/v2/user/UserDetail/getUserDetail")
    Flowable<BaseResponse<UserInfoBean>> getUserDetail(@Query("userId") String userId, @Query("telephone") String telephone);


    /**
     * @param orgId 机构id
     */
    @GET("/pd/api/v2/cms/ApiShareClient/isCanOpen")
    Flowable<BaseResponse<Boolean>> isCanOpen(@Query("orgId") String orgId);


}
