/*
 * Wraps LiveApi calls for live courses, broadcast URLs, videos and banners, returning each as a
 * Flowable switched by RxSchedulers.io_main(). Most request bodies are small maps serialized with
 * Gson and wrapped by getParamsJson, with the user id from getUserId() added where needed. Some
 * calls take a base URL from the caller and append a fixed path. The broadcast URL calls instead
 * carry a Domain-Name header, so RetrofitUrlManager picks the base URL registered under
 * live_broadcast. Two calls copy the response's extra field into their data object before it
 * reaches subscribers.
 */
package com.garrario.module_live.repository;

import com.blankj.utilcode.util.GsonUtils;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.main.LivePageList;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_live.LiveApi;
import com.garrario.module_live.entity.BroadcastDetailBean;
import com.garrario.module_live.entity.BroadcastTypeBean;
import com.garrario.module_live.entity.CourseInfoBean;
import com.garrario.module_live.entity.HotVideoBean;
import com.garrario.module_live.entity.LiveHomeDataBean;
import com.garrario.module_live.entity.param.HomeListParam;
import com.garrario.module_live.entity.param.QueryCourseParam;
import com.garrario.module_live.entity.param.SearchCourseParam;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

public class LiveRepository extends AbsRepository {

    /**
     * One LiveApi proxy per repository, created when the instance is built.
     */
    private LiveApi liveApi = createApiNet(LiveApi.class);

    public Flowable<BaseResponse<HashMap<String, String>>> getLiveToken() {
        HashMap<String, String> map = new HashMap<>();
        // The body holds only the current user id, wrapped by getParamsJson.
        map.put("userId", getUserId());
        String json = GsonUtils.toJson(map);
        return liveApi.getLiveToken(getParamsJson(json))
                .compose(RxSchedulers.io_main());
    }


    /**
     * The body is getBody's courseId, privateKey and userNo plus orgId. getHeaders supplies the
     * routing domain and the token.
     */
    public Flowable<BaseResponse<HashMap<String, String>>> getLiveBroadcastUrl(String orgId, String courseId, String privatekey, String token) {
        HashMap<String, String> body = getBody(courseId, privatekey);
        body.put("orgId", orgId);
        String json = GsonUtils.toJson(body);
        return liveApi.getLiveBroadcastUrl(getHeaders(token), getParamsJson(json))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<HashMap<String, String>>> getLiveFreeLiveRecordUrl(String orgId, String courseId, String privatekey, String token) {

        // Same body as getLiveBroadcastUrl, sent to a different endpoint.
        HashMap<String, String> body = getBody(courseId, privatekey);
        body.put("orgId", orgId);
        String json = GsonUtils.toJson(body);
        return liveApi.getLiveFreeLiveRecordUrl(getHeaders(token), getParamsJson(json))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<HashMap<String, String>>> getLiveFreeRecordUrl(String courseId, String privatekey, String token) {
        // These two record URL calls send getBody's three keys without orgId.
        String json = GsonUtils.toJson(getBody(courseId, privatekey));
        return liveApi.getLiveFreeRecordUrl(getHeaders(token), getParamsJson(json))
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<HashMap<String, String>>> getLiveBroadcastRecordUrl(String courseId, String privatekey, String token) {
        String json = GsonUtils.toJson(getBody(courseId, privatekey));
        return liveApi.getLiveBroadcastRecordUrl(getHeaders(token), getParamsJson(json))
                .compose(RxSchedulers.io_main());
    }


    public Flowable<BaseResponse<HashMap<String, String>>> getPrivateKey(String url, String courseId, String communityId) {
        // A null url falls back to URL_PRIVATE_DEFAULT before the fixed path is appended.
        if (url == null) {
            url = URL.URL_PRIVATE_DEFAULT;
        }
        HashMap<String, Object> map = new HashMap<>();
        // lecturerId and userNo both carry the current user id. This map goes out as it is, not
        // through getParamsJson.
        map.put("lecturerId", getUserId());
        map.put("userNo", getUserId());
        map.put("courseId", courseId);
        map.put("communityId", communityId);
        return liveApi.getPrivateKey(url + "/yzn/api/organization/live/audit/getCoursePrivateKey", map)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<LiveHomeDataBean>> requestHomeListData(String versionCode) {
        // String.valueOf leaves a non-null versionCode unchanged and turns null into the text
        // null.
        return liveApi.requestHomeListData(new HomeListParam(String.valueOf(versionCode)))
                .compose(RxSchedulers.io_main())
                .map(new Function<BaseResponse<LiveHomeDataBean>, BaseResponse<LiveHomeDataBean>>() {

                    @Override
                    public BaseResponse<LiveHomeDataBean> apply(BaseResponse<LiveHomeDataBean> liveHomeDataBeanBaseResponse) throws Exception {
                        // Copies the envelope's extra into the data, so subscribers holding only
                        // the data still have it. A null response or null data passes through
                        // unchanged.
                        if (liveHomeDataBeanBaseResponse!=null && liveHomeDataBeanBaseResponse.getData()!=null){
                            liveHomeDataBeanBaseResponse.getData().setShareExtra(liveHomeDataBeanBaseResponse.getExtra());
                        }
                        return liveHomeDataBeanBaseResponse;
                    }
                });
    }

    public Flowable<BaseResponse<BroadcastDetailBean>> liveBroadcastDetail(String courseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        return liveApi.liveBroadcastDetail(getParamsJson(GsonUtils.toJson(map))).compose(RxSchedulers.io_main()).map(new Function<BaseResponse<BroadcastDetailBean>, BaseResponse<BroadcastDetailBean>>() {
            @Override
            public BaseResponse<BroadcastDetailBean> apply(BaseResponse<BroadcastDetailBean> broadcastDetailBeanBaseResponse) throws Exception {
                if (broadcastDetailBeanBaseResponse !=null && broadcastDetailBeanBaseResponse.getData() != null){
                    // Same copy as in requestHomeListData, here into the detail bean.
                    broadcastDetailBeanBaseResponse.getData().setExtra(broadcastDetailBeanBaseResponse.getExtra());
                }
                return broadcastDetailBeanBaseResponse;
            }
        });
    }

    public Flowable<BaseResponse<BroadcastTypeBean>> liveBroadcastType(String baseUrl, String params) {
        // With baseUrl B, the request goes to B/liveUserApi/course/auth/course/api/mylist. params
        // is expected to be JSON already and is only wrapped.
        String url = baseUrl + "/liveUserApi/course/auth/course/api/mylist";
        return liveApi.liveBroadcastType(url, getParamsJson(params)).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> liveBroadcastTypeDelete(String courseId) {
        HashMap<String, String> map = new HashMap<>();
        // Identifies the course and the current user, and no URL is built here.
        map.put("courseId", courseId);
        map.put("userNo", getUserId());
        return liveApi.liveBroadcastTypeDelete(getParamsJson(GsonUtils.toJson(map))).compose(RxSchedulers.io_main());
    }


    private HashMap<String, String> getHeaders(String token) {
        HashMap<String, String> map = new HashMap<>();
        // Names the RetrofitUrlManager domain key that LiveBroadcastFragment registers with
        // putDomain, so these requests go to the base URL last stored under it.
        map.put("Domain-Name", "live_broadcast");
        map.put("token", token);
        return map;
    }

    /**
     * Shared body of the four broadcast URL calls. Callers may add orgId to the returned map.
     */
    private HashMap<String, String> getBody(String courseId, String privatekey) {
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("privateKey", privatekey);
        map.put("userNo", getUserId());
        return map;
    }

    public Flowable<BaseResponse<LivePageList<CourseInfoBean>>> queryCourseListData(QueryCourseParam courseParam) {
        return liveApi.queryCourseListData(courseParam)
                .compose(RxSchedulers.io_main());
    }

    //搜索资源信息
    public Flowable<BaseResponse<LivePageList<CourseInfoBean>>> searchSourseData(SearchCourseParam courseParam) {
        // Sets the user id on the caller's own object, replacing any value it held.
        courseParam.setUserId(getUserId());
        return liveApi.searchSourseData(courseParam)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<HotVideoBean>>> videoMainList(String baseUrl, String orgId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", orgId);
        return liveApi.videoMainList(baseUrl + "/yzn/api/ApiVideoInfoClient/list", map)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<PageRecordList<HotVideoBean>>> videoPageList(String baseUrl, String orgId, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orgId", orgId);
        // The page goes as text, so page 2 becomes pageIndex 2. pageSize stays at 10 and appFlag
        // at 1.
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("appFlag", "1");
        return liveApi.videoPageList(baseUrl + "/yzn/api/ApiVideoInfoClient/pageList", map)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<HotVideoBean>> videoDetail(String baseUrl, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("userId", getUserId());
        return liveApi.videoDetail(baseUrl + "/yzn/api/ApiVideoInfoClient/info", map)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<List<NavPageBean>>> getBannerByOrgId(String rooDomainAddress, String orgId) {
        HashMap<String, String> map = new HashMap<>();
        // Fixed filter values. Only the organisation id and the base address vary between calls.
        map.put("appType", "1");
        map.put("id", orgId);
        map.put("topicType", "9");
        map.put("isMain", "1");
        return liveApi.getBannerByOrgId(rooDomainAddress + "/yzn/api/BannerInfoClient/getBannerInfo", map)
                .compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> shareLive(String id,String pageSource,int type) {
        // The current user id is inserted between the id and the page source.
        return liveApi.shareLive(id,getUserId(),pageSource,type)
                .compose(RxSchedulers.io_main());

    }

    public Flowable<BaseResponse<PageList<CourseInfoBean>>> getShareActivity(HashMap<String, Object> map) {
      // The caller's map is passed through unchanged.
      return   liveApi.getShareActivity(map).compose(RxSchedulers.io_main());
    }
}
