/*
 * Retrofit declaration of the home banner request: one GET with an int type query, returning a
 * Flowable of the wrapped advert list.
 */
package app.home.api;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.advert.AdvertBean;

import java.util.List;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerApi {

    /**
     * 获取首页banner
     */
    @GET("/pd/api/v2/banner/BannerHomeClient/getHomeBannerInfo")
    Flowable<BaseResponse<List<AdvertBean>>> getHomeBanners(@Query("type") int type);
}
