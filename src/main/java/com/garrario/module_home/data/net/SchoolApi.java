/*
 * Declares the Retrofit endpoints that the home module's repository calls: guide and
 * face-recognition submissions, version checks, navigation menus, organization home pages,
 * footers, statistics, searches, join and admin applications, and article operations. Each method
 * returns an RxJava Flowable of the shared BaseResponse envelope, and HomeRepository builds the
 * arguments for all of them. Endpoints with a fixed path are resolved against the Retrofit base
 * URL. Methods that take an @Url argument get a complete address from the caller, so one
 * declaration can reach different hosts. Request data arrives as a prebuilt RequestBody, form
 * fields, query maps or plain maps.
 */
package com.garrario.module_home.data.net;

import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.AppVersionInfoBean;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.entity.home.EnterpriseHomeBean;
import com.garrario.module_base.entity.home.SecondNavigationBean;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.main.TopNavCatManagerList;
import com.garrario.module_home.data.pojo.PublicFooter;
import com.garrario.module_home.data.pojo.SearchItemList;
import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;
import com.garrario.module_home.data.pojo.TradeBean;
import com.garrario.module_home.entity.OverviewPublicBean;
import com.garrario.module_home.entity.enterprise.JoinOrgBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.OrgApplyResultBean;
import com.garrario.module_home.entity.enterprise.under.OrgItemNode;
import com.garrario.module_home.entity.enterprise.under.OrgStatisticalBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SchoolApi {
    /**
     * Form-encoded, so each argument becomes a name=value field; Retrofit leaves out any field
     * whose argument is null.
     */
    @FormUrlEncoded
    @POST("/api/guide/addPersonInfo")
    Flowable<BaseResponse<String>> addPersonInfo(@Field("type") String type, @Field("name") String name, @Field("provinceId") String provinceId,
                                                 @Field("cityId") String cityId, @Field("companyType") String companyType);

    /**
     * 人脸识别
     */
    @POST("/pd/api/org/organize/addFaceRecognition")
    @Multipart
    Flowable<BaseResponse<String>> addFaceRecognition(@Part("identityCardFrontImage") RequestBody identityCardFrontImage,
                                                      @Part("personImageFile") RequestBody personImageFile);

    /**
     * Every map entry is sent as a form field using the value's string form, and Retrofit rejects
     * a null key or value in a FieldMap. HomeRepository fills the map with an application name and
     * an OS code.
     */
    @FormUrlEncoded
    @POST("/pd/api/user/SysVersionClient/getVersionInfo")
    Flowable<BaseResponse<AppVersionInfoBean>> requestAppUpdate(@FieldMap HashMap<String, Object> map);


    /**
     * 登录后获取菜单
     * @param userId
     * @return
     */
    @GET("/api/menu/indexTopNavCat")
    Flowable<BaseResponse<TopNavCatManagerList>> getIndexTopNavCat(@Query("userId") String userId);

    /**
     * 登录后修改目录
     * @param catIds
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/menu/indexTopNavCatEdit")
    Flowable<BaseResponse<String>> indexTopNavCatEdit(@Field("catIds") String catIds, @Field("userId")String userId);

    /**
     * 获取首页 下属组织机构
     * @param url
     * @param orgId
     * @return
     */
    @GET()
    Flowable<BaseResponse<List<OrgItemNode>>> getUnderOrg(@Url String url, @Query("orgId") String orgId);

    /**
     * 组织首页底部设置
     * @param url
     * @param params
     * @return
     */
    @GET()
    Flowable<BaseResponse<OrgFootBean>> indexHomeFooter(@Url String url, @QueryMap HashMap<String, Object> params);

    /**
     * The caller picks the full address, either an external host's path or the base URL's path,
     * and sends a JSON body it has already built.
     */
    @POST()
    Flowable<BaseResponse<EnterpriseHomeBean>> getHome(@Url String url, @Body RequestBody body);

    /**
     * 特色领域标签
     * @return
     */
    @GET("/api/index/interestedCommunity")
    Flowable<BaseResponse<List<LabelBean>>> getLabel();



    /**
     * 获取一级组织(组织动态)
     * @return
     */
    @GET("/pd/api/org/fontNavCat/indexOrganizeList")
    Flowable<BaseResponse<SecondNavigationBean>> getSecondNavigation(@QueryMap HashMap<String, Object> params);

    /**
     * 组织架构数据统计
     * @param url
     * @param body
     * @return
     */
    @POST()
    Flowable<BaseResponse<OrgStatisticalBean>> getOrgStatistical(@Url String url, @Body RequestBody body);

    /**
     * Takes no arguments, so the request carries only the fixed path.
     */
    @GET("/pd/api/sys/HomeFooterSettingsClient/getHomeFooterSettingsByOrgId")
    Flowable<BaseResponse<PublicFooter>> getBrandFooter();

    /**
     * The query key sent is the annotation's spelling, so renaming the Java parameter does not
     * change the request.
     */
    @GET("/pd/api/industry/ApiOrgIndustryInfoClient/getIndustryAttrList")
    Flowable<BaseResponse<List<TradeBean>>> getTradeList(@Query("formateFlag") String formatFlag);

    /**
     * HomeRepository passes a URL whose leading part is the groupId argument it receives.
     */
    @POST()
    Flowable<BaseResponse<List<SearchOrgsUnderGroup>>> searchOrgsUnderGroup(@Url String url, @Body RequestBody body);

    /**
     * The body holds orgName and userId as JSON, and the result is a plain string.
     */
    @POST("/pd/api/org/organize/applyCommunityAdminBeforeCheckV1")
    Flowable<BaseResponse<String>> canIApplyOrg(@Body RequestBody body);

    /**
     * Sends orgId as a single form field to an address the caller builds. HomeRepository hands the
     * resulting Flowable to a cache helper instead of subscribing to it directly.
     */
    @FormUrlEncoded
    @POST()
    Flowable<BaseResponse<OverviewPublicBean>> getOverview(@Url String url, @Field("orgId") String orgId);

    /**
     * Paged request. HomeRepository caches each successful page under a key built from the page
     * parameters.
     */
    @POST("/pd/api/org/organize/addCommunityList")
    Flowable<BaseResponse<PageRecordList<JoinOrgBean>>> postJoinOrgList(@Body RequestBody body);

    /**
     * Submits a join form serialized from PostJoinParam to the address the caller supplies.
     */
    @POST()
    Flowable<BaseResponse<String>> postSubmitJoinData(@Url String url, @Body RequestBody body);

    /**
     * Loads page data for the admin application screen; the body carries pageType and userId.
     */
    @POST("/pd/api/org/organize/applyCommunityAdminPageDataV1")
    Flowable<BaseResponse<JoinOrgPageBean>> postManagerPageNew(@Body RequestBody body);

    /**
     * 实体品牌搜索页
     * @return
     */
    @POST("/pd/api/brand/ApiOrgBrandInfoClient/v2/getAllOrgBrandInfo")
    Flowable<BaseResponse<SearchItemList>> postSearchBrandData(@Body RequestBody body);

    /**
     * Returns the same response type as postManagerPageNew, but the caller supplies the address
     * and host.
     */
    @POST
    Flowable<BaseResponse<JoinOrgPageBean>> postJoinOrgPage(@Url String url, @Body RequestBody body);

    /**
     * Submits the admin application built from PostJoinParam and returns an OrgApplyResultBean.
     */
    @POST("/pd/api/org/organize/applyCommunityAdminV1")
    Flowable<BaseResponse<OrgApplyResultBean>> postSubmitManagerNew(@Body RequestBody body);

    /**
     * 请求 创新，收益 操作接口
     * @param url
     * @param params
     * @return
     */
    @POST
    Flowable<BaseResponse<String>> requestNoveltyOperate(@Url String url, @Body HashMap<String, Object> params);

    /**
     * 请求 创新，收益 取消操作接口
     * @param url
     * @param params
     * @return
     */
    @POST
    Flowable<BaseResponse<String>> requestNoveltyOperateCancel(@Url String url, @Body HashMap<String, Object> params);

    @POST
    Flowable<BaseResponse<String>> queryCanAddOrganization(@Url String url, @Body RequestBody body);


}
