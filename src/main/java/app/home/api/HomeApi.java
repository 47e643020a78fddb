/*
 * Retrofit service declarations for the home pages: shared, brand and organization header and
 * footer logos, organization overviews and statistics, affiliate shops and distribution, joining
 * or creating an organization, the industry list, app version info and tab bars. Every call
 * returns a Flowable of BaseResponse, so callers check the response wrapper before using the
 * payload. Methods with a fixed path resolve against the Retrofit base URL. Methods taking @Url
 * get their whole address from the caller; OrgHomeRepository, for one, joins an organization host
 * to a path before calling getOrgHeadFoot. Requests are sent as query parameters, form fields or a
 * caller-built RequestBody, depending on the annotations.
 */
package app.home.api;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.AffiliatesDistributedBean;
import com.garrario.module_base.entity.AffiliatesShopBean;
import com.garrario.module_base.entity.AppVersionInfoBean;
import com.garrario.module_base.entity.BrandPublicHeadFootBean;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_base.entity.JoinOrgBean;
import com.garrario.module_base.entity.OrgHeadFootBean;
import com.garrario.module_base.entity.PublicHeadFootBean;
import com.garrario.module_base.entity.home.EnterpriseHomeBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_home.data.pojo.BrandAppBarBean;
import com.garrario.module_home.data.pojo.SearchItemList;
import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;
import com.garrario.module_home.data.pojo.SettleConsultBean;
import com.garrario.module_home.data.pojo.TradeBean;
import com.garrario.module_home.entity.OverviewPublicBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.under.AffiliatesBean;
import com.garrario.module_home.entity.enterprise.under.OrgStatisticalBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HomeApi {

    /**
     * 获取首页头部logo和尾部内容（公共）
     */
    @GET("/pd/api/cms/home/getLogoInfo")
    Flowable<BaseResponse<PublicHeadFootBean>> getPublicLogoInfo();

    /**
     * 获取品牌首页头部logo和尾部logo
     */
    @GET()
    Flowable<BaseResponse<HeadFootBean>> getBrandHeadFoot(@Url String url, @Query("brandId")String brandId);

    /**
     * 获取组织首页头部logo和尾部logo
     */
    @GET()
    Flowable<BaseResponse<OrgHeadFootBean>> getOrgHeadFoot(@Url String url, @Query("orgId")String orgId);

    /**
     * 获取品牌首页头部logo和尾部logo（公共）
     */
    @GET("/pd/api/cms/home/getLogoInfo")
    Flowable<BaseResponse<BrandPublicHeadFootBean>> getBrandLogoInfo();

    /**
     * 概况-公共
     */
    @FormUrlEncoded
    @POST
    Flowable<BaseResponse<OverviewPublicBean>> getOverviewPublic(@Url String url, @Field("orgId")String orgId);

    /**
     * 府学校-旗下机构概况
     */
    @GET
    Flowable<BaseResponse<OrgStatisticalBean>> getOrgStatistical(@Url String url, @Query("rootOrgId")String rootOrgId);

    /**
     * 府学校-概况-旗下机构
     */
    @GET
    Flowable<BaseResponse<AffiliatesBean>> getAffiliates(@Url String url, @Query("rootOrgId")String rootOrgId);

    /**
     * 府学校-概况-概述
     */
    @POST
    Flowable<BaseResponse<String>> postOrgSummary(@Url String url, @Body RequestBody body);

    /**
     * 府学校-概况-旗下机构店铺
     */
    @GET
    Flowable<BaseResponse<PageRecordList<AffiliatesShopBean>>> getAffiliatesShops(@Url String url, @QueryMap HashMap<String, Object> map);

    /**
     * 府学校-概况-旗下机构分布
     */
    @GET
    Flowable<BaseResponse<AffiliatesDistributedBean>> getAffiliatesDistributed(@Url String url, @QueryMap HashMap<String, Object> map);

    /**
     * 获取入驻咨询信息
     */
    @GET()
    Flowable<BaseResponse<SettleConsultBean>> getSettleConsult(@Url String url);

    /**
     * The caller's string goes out unchanged as the formateFlag query.
     * OrgHomeRepository.fetchIndustryTrades caches the answer under this path alone, so the flag
     * does not take part in that cache key.
     */
    @GET("/pd/api/v2/industry/ApiOrgIndustryInfoClient/getIndustryAttrList")
    Flowable<BaseResponse<List<TradeBean>>> getIndustryAttrList(@Query("formateFlag") String str);

    // 获取场景，品牌，机构列表
    @POST("/pd/api/v2/brand/ApiOrgBrandInfoClient/v2/getAllOrgBrandInfo")
    Flowable<BaseResponse<SearchItemList>> getAllOrgBrandInfo(@Body RequestBody body);

    //获取组织列表
    @POST()
    Flowable<BaseResponse<List<SearchOrgsUnderGroup>>> searchOrgsUnderGroup(@Url String url, @Body RequestBody body);

    //1.获取机构加入列表
    @POST()
    Flowable<BaseResponse<JoinOrgPageBean>> postJoinOrgPage(@Url String url, @Body RequestBody body);

    //2.加入机构
    @POST("/pd/api/v2/org/organize/addCommunityList")
    Flowable<BaseResponse<PageRecordList<JoinOrgBean>>> addCommunityList(@Body RequestBody body);

    //2.创建机构
    @POST("/pd/api/v2/org/organize/applyCommunityAdminPageData")
    Flowable<BaseResponse<JoinOrgPageBean>> applyCommunityAdminPageData(@Body RequestBody body);

    /**
     * 创建机构提交接口
     */
    @POST
    Flowable<BaseResponse<String>> submitOrgForm(@Url String url, @Body RequestBody body);

    /**
     * 加入组织前检查：回复的 code 即结果
     */
    @POST
    Flowable<BaseResponse<String>> checkCanJoin(@Url String url, @Body RequestBody body);

    /**
     * 企业首页
     */
    @POST
    Flowable<BaseResponse<EnterpriseHomeBean>> getEnterpriseHome(@Url String url, @Body RequestBody body);

    /**
     * Sends the caller's body to a fixed path. The reply payload is only a String inside
     * BaseResponse.
     */
    @POST("/pd/api/v2/org/organize/applyCommunityAdmin")
    Flowable<BaseResponse<String>> applyCommunityAdmin(@Body RequestBody body);

    /**
     * Form-encoded POST: each map entry becomes one form field. Retrofit rejects a null map, key
     * or value with an IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("/pd/api/v2/user/SysVersionClient/getVersionInfo")
    Flowable<BaseResponse<AppVersionInfoBean>> getVersionInfo(@FieldMap HashMap<String, Object> map);

    /**
     * tabBar
     */
    @GET("/pd/api//sys/appTabBar/getAppTabBarsNew")
    Flowable<BaseResponse<List<BrandAppBarBean>>> getAppTabBars();
}
