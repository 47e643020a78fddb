/*
 * Builds request parameters for the home module and sends them through a SchoolApi instance
 * created by the AbsRepository base. Each call comes back as a Flowable, and all methods except
 * getOverview apply the shared io_main transformer. Most methods fill a map with the caller's
 * arguments plus the current user id from getUserId. They turn the map into JSON with GsonUtils
 * and wrap it with getParamsJson before posting. Several methods also use CacheUtil: some emit a
 * stored response and then the server one, two fall back to the stored page only when the request
 * fails, and one hands off to cacheFirst. Wherever this class writes to the cache, it does so only
 * for responses whose isSuccess is true.
 */
package com.garrario.module_home.data.source;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.database.CacheUtil;
import com.garrario.module_base.entity.AppVersionInfoBean;
import com.garrario.module_base.entity.OrgFootBean;
import com.garrario.module_base.entity.home.EnterpriseHomeBean;
import com.garrario.module_base.entity.home.SecondNavigationBean;
import com.garrario.module_base.entity.main.LabelBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.main.TopNavCatManagerList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_home.data.net.SchoolApi;
import com.garrario.module_home.data.pojo.PublicFooter;
import com.garrario.module_home.data.pojo.SearchItemList;
import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;
import com.garrario.module_home.data.pojo.TradeBean;
import com.garrario.module_home.entity.OverviewPublicBean;
import com.garrario.module_home.entity.enterprise.CanIJoinParam;
import com.garrario.module_home.entity.enterprise.JoinOrgBean;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.OrgApplyResultBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;
import com.garrario.module_home.entity.enterprise.PostParam;
import com.garrario.module_home.entity.enterprise.under.OrgItemNode;
import com.garrario.module_home.entity.enterprise.under.OrgStatisticalBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeRepository extends AbsRepository {
    /**
     * Created once per repository instance when the field initializer runs, and every method below
     * goes through it.
     */
    protected SchoolApi userApi = createApiNet(SchoolApi.class);

    /**
     * The arguments are wrapped by name, so this method's order (person image first) differs from
     * the API's order (ID card first) without swapping them. Both strings are sent as text/plain
     * multipart parts.
     */
    public Flowable<BaseResponse<String>> addFaceRecognition(String personImageFile, String identityCardFrontImage) {
        RequestBody identityCardFrontImageBody = RequestBody.create(MediaType.parse("text/plain"), identityCardFrontImage);
        RequestBody personImageFileBody = RequestBody.create(MediaType.parse("text/plain"), personImageFile);
        return userApi.addFaceRecognition(identityCardFrontImageBody, personImageFileBody).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> addPersonInfo(String type, String name, String provinceId,
                                                        String cityId, String companyType) {
        return userApi.addPersonInfo(type, name, provinceId, cityId, companyType).compose(RxSchedulers.io_main());
    }

    /**
     * Sends only two fixed form fields, the application name and an OS code; nothing from the
     * caller or the user is included.
     */
    public Flowable<BaseResponse<AppVersionInfoBean>> requestAppUpdate() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("application", "YZN");
        map.put("os", 1);
        return userApi.requestAppUpdate(map).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<TopNavCatManagerList>> getIndexTopNavCat() {
        return userApi.getIndexTopNavCat(getUserId()).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> indexTopNavCatEdit(String catIds) {
        return userApi.indexTopNavCatEdit(catIds, getUserId()).compose(RxSchedulers.io_main());
    }

    /**
     * baseUrl is joined directly to the path, so it must have no trailing slash. For a base X the
     * request goes to X/yzn/api/org/organize/organizationalStructure with orgId as a query
     * parameter.
     */
    public Flowable<BaseResponse<List<OrgItemNode>>> getUnderOrg(String baseUrl, String orgId) {
        return userApi.getUnderOrg(baseUrl + "/yzn/api/org/organize/organizationalStructure", orgId).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<OrgFootBean>> indexHomeFooter(String baseUrl, String orgId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", orgId);
        // The cache key is this URL plus the JSON of the query map. For orgId "7" the key ends in
        // {"orgId":"7"}, so each organization and host gets its own entry.
        String url = baseUrl + "/yzn/api/ApiHomeFooterSettingsClient/getHomeFooterSettingsByOrgId";
        String json = GsonUtils.toJson(map);
        String key = url + json;
        Flowable<BaseResponse<OrgFootBean>> cache = CacheUtil.getInstance().getCache(key, new TypeToken<BaseResponse<OrgFootBean>>() {
        }.getType());
        // 成功的响应写入缓存
        Flowable<BaseResponse<OrgFootBean>> server = userApi.indexHomeFooter(url, map).compose(RxSchedulers.io_main()).map(response -> {
            // Failed responses are still passed downstream, but they never replace a stored one.
            if (response.isSuccess()) {
                CacheUtil.getInstance().putToCache(key, response);
            }
            return response;
        });
        // concat subscribes to the server only after the cache Flowable completes, so a stored
        // response can be emitted first. distinct then drops the server response when its toString
        // equals the cached one, so subscribers see only one of two identical responses.
        return Flowable.concat(cache, server).distinct(BaseResponse::toString);
    }

    public Flowable<BaseResponse<EnterpriseHomeBean>> getHome(boolean outside, String outUrl, String orgId) {
        // The capacity of 3 matches the three entries put below.
        ArrayMap<String, Object> map = new ArrayMap<>(3);
        map.put("deviceType", "1");
        map.put("orgId", orgId);
        map.put("userId", getUserId());
        // An external host is used only when outside is true and outUrl is not null. If outside is
        // true but outUrl is null, the request goes to the base URL's /pd path instead.
        String url = (outside && outUrl != null) ? outUrl + "/yzn/api/org/index/indexPageData" : URL.getBaseURL() + "/pd/api/org/index/indexPageData";
        // The key joins the URL and orgId without the user id, so different users on the same
        // device share one cached home page for an organization.
        String key = url + orgId;
        Flowable<BaseResponse<EnterpriseHomeBean>> cache = CacheUtil.getInstance().getCache(key,
                new TypeToken<BaseResponse<EnterpriseHomeBean>>() {
                }.getType());
        // 成功的响应写入缓存
        Flowable<BaseResponse<EnterpriseHomeBean>> server = userApi.getHome(url, getParamsJson(GsonUtils.toJson(map)))
                .compose(RxSchedulers.io_main()).map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(key, response);
                    }
                    return response;
                });
        // Uses the same cache-then-server order and toString de-duplication as indexHomeFooter.
        return Flowable.concat(cache, server).distinct(BaseResponse::toString);
    }

    /**
     * Posts userId and orgId as a JSON body to the caller's host, with no caching.
     */
    public Flowable<BaseResponse<OrgStatisticalBean>> getOrgStatistical(String baseUrl, String orgId) {
        ArrayMap<String, Object> map = new ArrayMap<>(2);
        map.put("userId", getUserId());
        map.put("orgId", orgId);
        return userApi.getOrgStatistical(baseUrl + "/yzn/api/org/organize/organizationalStructureNav", getParamsJson(GsonUtils.toJson(map)))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<LabelBean>>> getLabel() {
        return userApi.getLabel().compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<SecondNavigationBean>> getSecondNavigation(String orgId, String pageId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        map.put("orgId", orgId);
        // pageId is sent under the query name type.
        map.put("type", pageId);
        // The cache key is this path plus orgId and pageId. For orgId "12" and pageId "3" the key is
        // "/pd/api/org/fontNavCat/indexOrganizeList12_3".
        String key = "/pd/api/org/fontNavCat/indexOrganizeList" + orgId + "_" + pageId;
        Flowable<BaseResponse<SecondNavigationBean>> cache = CacheUtil.getInstance().getCache(key, new TypeToken<BaseResponse<SecondNavigationBean>>() {
        }.getType());
        // 成功的响应写入缓存
        Flowable<BaseResponse<SecondNavigationBean>> server = userApi.getSecondNavigation(map)
                .compose(RxSchedulers.io_main()).map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(key, response);
                    }
                    return response;
                });
        // Emits the cached response and then the server response, as in indexHomeFooter. The key
        // above does not include the user id.
        return Flowable.concat(cache, server).distinct(BaseResponse::toString);
    }

    public Flowable<BaseResponse<PublicFooter>> getBrandFooter() {
        return userApi.getBrandFooter().compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<TradeBean>>> getTradeList(String formatFlag) {
        return userApi.getTradeList(formatFlag).compose(RxSchedulers.io_main());
    }

    /**
     * groupId is used as the leading part of the URL, not as a body field, so it must hold a host
     * address. The body carries rootId, keyWord and userId.
     */
    public Flowable<BaseResponse<List<SearchOrgsUnderGroup>>> searchOrgsUnderGroup(String groupId, String rootId, String keyWord) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("rootId", rootId);
        map.put("keyWord", keyWord);
        map.put("userId", getUserId());
        return userApi.searchOrgsUnderGroup(groupId + "/yzn/api/org/organize/addOrganizationalSearch", getParamsJson(GsonUtils.toJson(map)))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> canIApplyOrg(String keyWord) {
        HashMap<String, Object> map = new HashMap<>();
        // The search word is sent as orgName, together with the user id.
        map.put("orgName", keyWord);
        map.put("userId", getUserId());
        return userApi.canIApplyOrg(getParamsJson(GsonUtils.toJson(map))).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<OverviewPublicBean>> getOverview(String url, String orgId) {
        // The key is the full request URL plus orgId.
        String key = url + "/yzn/api/cms/surveyInfo/orgSurveyList" + orgId;
        // Unlike the other methods, io_main is not applied here. The raw request goes to
        // CacheUtil.cacheFirst together with the key and the response type.
        Flowable<BaseResponse<OverviewPublicBean>> baseResponseServer = userApi.getOverview(url + "/yzn/api/cms/surveyInfo/orgSurveyList", orgId);
        return CacheUtil.cacheFirst(key, baseResponseServer, new TypeToken<BaseResponse<OverviewPublicBean>>() {
        }.getType());
    }


    public Flowable<BaseResponse<PageRecordList<JoinOrgBean>>> postJoinOrgList(int pageNo) {
        android.util.ArrayMap<String, Object> map = new android.util.ArrayMap<>(3);
        map.put("pageIndex", pageNo);
        map.put("pageSize", getPageSize());
        map.put("userId", getUserId());
        // Each page is cached separately because pageIndex, the page size from getPageSize and
        // userId are all part of the key; for pageNo 2 the key contains "pageIndex":2.
        String key = "/pd/api/org/organize/addCommunityList" + GsonUtils.toJson(map);
        Flowable<BaseResponse<PageRecordList<JoinOrgBean>>> cache = CacheUtil.getInstance().getCache(key,
                new TypeToken<BaseResponse<PageRecordList<JoinOrgBean>>>() {
                }.getType());
        // 成功的响应写入缓存
        Flowable<BaseResponse<PageRecordList<JoinOrgBean>>> server = userApi.postJoinOrgList(getParamsJson(GsonUtils.toJson(map)))
                .compose(RxSchedulers.io_main()).map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(key, response);
                    }
                    return response;
                });
        // 请求失败时回退到缓存，无缓存则继续抛出原错误
        return server.onErrorResumeNext((Throwable throwable) -> cache.switchIfEmpty(subscriber -> subscriber.onError(throwable)));
    }

    /**
     * Always requests pageType 1 through getPageMap, with orgId and the user id, and does no
     * caching.
     */
    public Flowable<BaseResponse<JoinOrgPageBean>> postJoinOrgPage(String url, String orgId) {
        return userApi.postJoinOrgPage(url + "/yzn/api/org/organize/addPageData", getParamsJson(GsonUtils.toJson(getPageMap(orgId, 1))))
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unlike postJoinOrgPage, the caller chooses pageType and no orgId is sent.
     */
    public Flowable<BaseResponse<JoinOrgPageBean>> postManagerPageNew(int pageType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageType", pageType);
        map.put("userId", getUserId());
        return userApi.postManagerPageNew(getParamsJson(GsonUtils.toJson(map))).compose(RxSchedulers.io_main());
    }

    /**
     * Used by postJoinOrgPage; builds a new map on each call.
     */
    private HashMap<String, Object> getPageMap(String orgId, int pageType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageType", pageType);
        map.put("orgId", orgId);
        map.put("userId", getUserId());
        return map;
    }

    public Flowable<BaseResponse<SearchItemList>> postSearchBrandData(PostParam paramBodyList) {
        // This changes the caller's PostParam. The page size is set before the key is built, so
        // both the cache key and the request body carry 15.
        paramBodyList.setPageSize(15);
        String key = "/pd/api/brand/ApiOrgBrandInfoClient/v2/getAllOrgBrandInfo" + GsonUtils.toJson(paramBodyList);
        Flowable<BaseResponse<SearchItemList>> cache = CacheUtil.getInstance().getCache(key,
                new TypeToken<BaseResponse<SearchItemList>>() {
                }.getType());
        // 成功的响应写入缓存
        Flowable<BaseResponse<SearchItemList>> server = userApi.postSearchBrandData(getParamsJson(GsonUtils.toJson(paramBodyList)))
                .compose(RxSchedulers.io_main()).map(response -> {
                    if (response.isSuccess()) {
                        CacheUtil.getInstance().putToCache(key, response);
                    }
                    return response;
                });
        // 请求失败时回退到缓存，无缓存则继续抛出原错误
        return server.onErrorResumeNext((Throwable throwable) -> cache.switchIfEmpty(subscriber -> subscriber.onError(throwable)));
    }

    /**
     * Sends the join form to the caller's host with a fixed path.
     */
    public Flowable<BaseResponse<String>> postSubmitJoinData(String url, PostJoinParam paramBody) {
        return userApi.postSubmitJoinData(url + "/yzn/api/org/organize/add", getParamsJson(GsonUtils.toJson(paramBody)))
                .compose(RxSchedulers.io_main());
    }

    /**
     * Fixed-path counterpart that posts the same PostJoinParam to the base URL.
     */
    public Flowable<BaseResponse<OrgApplyResultBean>> postSubmitManagerNew(PostJoinParam paramBody) {
        return userApi.postSubmitManagerNew(getParamsJson(GsonUtils.toJson(paramBody))).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> requestNoveltyOperate(String url, HashMap<String, Object> params) {
        // Writes into the caller's map before posting, replacing any existing userId and category
        // entries with the current user and the fixed category 5.
        params.put("userId", getUserId());
        params.put("category", 5);
        return userApi.requestNoveltyOperate(url + "/yzn/api/articleOperation/articleOperation", params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> requestNoveltyOperateCancel(String url, HashMap<String, Object> params) {
        // Makes the same map changes as requestNoveltyOperate, then sends to the cancel path.
        params.put("userId", getUserId());
        params.put("category", 5);
        return userApi.requestNoveltyOperateCancel(url + "/yzn/api/articleOperation/articleCancelOperation", params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> canAddOrganization(String url, CanIJoinParam joinParam) {
        // url is used unchanged as the full address, unlike the other @Url methods here, which
        // append a path.
        return userApi.queryCanAddOrganization(url, getParamsJson(GsonUtils.toJson(joinParam))).compose(RxSchedulers.io_main());
    }


}
