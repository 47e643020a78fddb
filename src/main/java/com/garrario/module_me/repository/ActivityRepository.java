/*
 * Builds the activity requests against a caller-supplied private domain: a paged list of
 * activities or reviews the user published, and removal of one activity or one review. Each body
 * is the Gson JSON of a small map wrapped by getParamsJson. Each Flowable is composed with
 * RxSchedulers.io_main.
 */
package com.garrario.module_me.repository;

import android.util.ArrayMap;

import com.blankj.utilcode.util.GsonUtils;
import com.garrario.module_base.base.AbsRepository;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSchedulers;
import com.garrario.module_me.config.PersonalCenterApi;

import io.reactivex.Flowable;

public class ActivityRepository extends AbsRepository {

    private PersonalCenterApi userApi = createApiNet(PersonalCenterApi.class);

    /**
     * Shared body for both removal calls: the target id plus the current user id.
     */
    private ArrayMap<String,String> getMap(String reviewId){
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("id",reviewId);
        map.put("userId",getUserId());
        return map;
    }

    public Flowable<BaseResponse<PageRecordList<ActivityListBean>>> getMePublishActivity(String privateDomain, String type, int page){

        // Page size is fixed at 10 and title is sent empty; type is passed through unchanged.
        ArrayMap<String,Object> map = new ArrayMap<>(5);
        map.put("pageIndex",page);
        map.put("pageSize",10);
        map.put("title","");
        map.put("type",type);
        map.put("userId",getUserId());
        // The path is appended to privateDomain as is, so privateDomain supplies the scheme and
        // host.
        return userApi.getMePublishActivity(privateDomain + "/yzn/api/cms/ActivityApiClient/myPublishActivityOrReview",getParamsJson(GsonUtils.toJson(map))).compose(RxSchedulers.io_main());
    }
    public Flowable<BaseResponse<String>> postDeleteAct(String privateDomain, String activityId){

        return userApi.postDeleteAct(privateDomain + "/yzn/api/cms/ActivityApiClient/removeActivity",getParamsJson(GsonUtils.toJson(getMap(activityId)))).compose(RxSchedulers.io_main());
    }

    public Flowable<BaseResponse<String>> postDeleteReview(String privateDomain, String reviewId){
        return userApi.postDeleteReview(privateDomain + "/yzn/api/cms/ActivityApiClient/removeActivityReview",getParamsJson(GsonUtils.toJson(getMap(reviewId)))).compose(RxSchedulers.io_main());
    }

}
