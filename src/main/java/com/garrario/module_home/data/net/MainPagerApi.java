/*
 * Declares the Retrofit endpoint for the home banner adverts, which returns an RxJava Flowable
 * that wraps the advert list in the shared BaseResponse envelope.
 */
package com.garrario.module_home.data.net;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.advert.AdvertBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainPagerApi {
    // 首页广告栏图片
    @POST("/pd/api/banner/BannerHomeClient/getHomeBannerInfo")
    Flowable<BaseResponse<List<AdvertBean>>> getAdvertising(@Query("type") int type);
}
