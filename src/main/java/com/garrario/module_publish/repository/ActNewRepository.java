/*
 * Builds request parameters for activity and organization calls, sends them through PublishApi,
 * and switches results to the main thread with RxSchedulers.io_main. Several endpoints append a
 * fixed path to a host chosen by the caller. The background image call uses
 * URL.URL_PRIVATE_DEFAULT and the review call uses the ip carried in WonderfulParam. The two
 * activity list calls go through CacheUtil.cacheFirst, keyed by URL plus parameter JSON. The
 * upload overrides supply the body types and multipart parts used by the base
 * FileUploadRepository.
 */
package com.garrario.module_publish.repository;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.base.FileUploadRepository;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.database.CacheUtil;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_publish.PublishApi;
import com.garrario.module_publish.entity.ActivityBgBean;
import com.garrario.module_publish.entity.OrgListBean;
import com.garrario.module_publish.entity.param.ActParam;
import com.garrario.module_publish.entity.param.ActRegisterParam;
import com.garrario.module_publish.entity.param.WonderfulParam;

import io.reactivex.Flowable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActNewRepository extends FileUploadRepository {
    /**
     * Created once per repository instance from the base class's createApiNet.
     */
    private PublishApi publishApi = createApiNet(PublishApi.class);

    /**
     * 已加入的组织列表
     */
    public Flowable<BaseResponse<PageRecordList<OrgListBean>>> getJoinOrgList(int pageNo) {

        // Page size is fixed at 10, and pageNo is sent unchanged as pageIndex.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("pageSize", 10);
        params.put("pageIndex", pageNo);
        return publishApi.getJoinOrgList(params).compose(RxSchedulers.io_main());
    }

    /**
     * 获取活动背景图
     */
    public Flowable<BaseResponse<List<ActivityBgBean>>> getBackgroundPicture() {
        // Uses the default private host, not one supplied by the caller.
        return publishApi.getBackgroundPicture(URL.URL_PRIVATE_DEFAULT + "/yzn/api/cms/ActivityApiClient/activityBackgroundImage").compose(RxSchedulers.io_main());
    }

    /**
     * 发布活动
     */
    public Flowable<BaseResponse<String>> releaseActivity(String host, ActParam actParam) {
        // Copies ActParam field by field; some keys differ from their getters, e.g.
        // registrationDeadline comes from getRegistrationEndTime and activityDescribe from
        // getActivitiDescribe.
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityName", actParam.getActivityName());
        params.put("activityBackgroundImg", actParam.getActivityBackgroundImg());
        params.put("activityAddress", actParam.getActivityAddress());
        params.put("registrationDeadline", actParam.getRegistrationEndTime());
        params.put("cancellationTime", actParam.getCancellationTime());
        params.put("startTime", actParam.getStartTime());
        params.put("endTime", actParam.getEndTime());
        params.put("total", actParam.getTotal());
        params.put("numberPeers", actParam.getNumberPeers());
        params.put("contacts", actParam.getContacts());
        params.put("contactsNumber", actParam.getContactsNumber());
        params.put("activityDescribe", actParam.getActivitiDescribe());
        params.put("textHtml", actParam.getTextHtml());
        params.put("annex", actParam.getAnnex());
        params.put("width", actParam.getWidth());
        params.put("orgId", actParam.getOrgId());
        params.put("orgName", actParam.getOrgName());
        params.put("isChat", actParam.getIsChat());
        params.put("communityId", actParam.getCommunityId());
        params.put("type", actParam.getType());
        params.put("userId", actParam.getUserId());
        params.put("userName", actParam.getUserName());

        return publishApi.releaseActivity(host + "/yzn/api/cms/ActivityApiClient/publishActivity", params).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<PageRecordList<ActivityListBean>>> requestActList(String host,
                                                                                   HashMap<String, Object> params) {
        // Adds userId to the caller's own map before the key is built, so cache entries differ per
        // user.
        params.put("userId", getUserId());
        // The cache key is the URL followed by the parameter map as JSON, so identical parameters
        // for the same host hit the same entry.
        String key = host + "/yzn/api/cms/ActivityApiClient/activityList" + GsonUtils.toJson(params);
        // The TypeToken keeps the full generic type so the cache can rebuild the stored response.
        Type type = new TypeToken<BaseResponse<PageRecordList<ActivityListBean>>>() {
        }.getType();
        // The network Flowable is passed to cacheFirst without the io_main compose used by the
        // other calls.
        return CacheUtil.cacheFirst(key, publishApi.requestActivityList(host + "/yzn/api/cms/ActivityApiClient/activityList", params), type);
    }

    public Flowable<BaseResponse<PageRecordList<ActivityListBean>>> requestActivityReviewList(String host,
                                                                                              HashMap<String,
                                                                                                      Object> params) {
        params.put("userId", getUserId());
        String key = host + "/yzn/api/cms/ActivityApiClient/activityReviewList" + GsonUtils.toJson(params);
        Type type = new TypeToken<BaseResponse<PageRecordList<ActivityListBean>>>() {
        }.getType();
        return CacheUtil.cacheFirst(key, publishApi.requestActivityReviewList(host + "/yzn/api/cms/ActivityApiClient/activityReviewList", params),
                type);
    }

    public Flowable<BaseResponse<String>> requestActRegister(String host, ActRegisterParam registerParam) {
        return publishApi.requestActRegister(host + "/yzn/api/cms/ActivityApiClient/participateActivity",
                registerParam).compose(RxSchedulers.io_main());
    }

    /**
     * 请求发布精彩回顾
     */
    public Flowable<BaseResponse<String>> postWonderfulReview(WonderfulParam mWonderfulParam) {
        // Sets userId and type on the caller's object before it is serialized, so the caller sees
        // these changes.
        mWonderfulParam.setUserId(getUserId());
        mWonderfulParam.setType(getType());

        // The target host is the param's ip, and the body is the whole object as JSON wrapped by
        // getParamsJson.
        return publishApi.postWonderfulReview(mWonderfulParam.getIp() + "/yzn/api/cms/ActivityApiClient/publishReview"
                , getParamsJson(GsonUtils.toJson(mWonderfulParam))).compose(RxSchedulers.io_main());
    }

    /**
     * 请求新增
     */
    public Flowable<BaseResponse<String>> noveltyAdd(String host, HashMap<String, Object> paramsJson) {
        // host is the complete request target here, with no path appended.
        paramsJson.put("userId", getUserId());
        return publishApi.noveltyAdd(host, paramsJson).compose(RxSchedulers.io_main());
    }

    @Override
    public RequestBody createImageBody(File file) {
        // Files in a multi-file upload are sent as image/jpeg.
        return RequestBody.create(MediaType.parse("image/jpeg"), file);
    }

    @Override
    public Flowable<BaseResponse<List<String>>> uploadFiles(List<File> files) {
        return publishApi.uploadFiles(getFilesRequestBody(files)).compose(RxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseResponse<List<String>>> uploadFile(File file) {
        // A single-file upload sends the file as image/png under the form field "file", along with
        // a plain-text description body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // 后台 key 是file
        MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody FirstBody2 = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        MultipartBody.Part uploadFile2 = MultipartBody.Part.createFormData("file", file.getName(), FirstBody2);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");
        return publishApi.uploadFile(description, uploadFile).compose(RxSchedulers.io_main());
    }

}
