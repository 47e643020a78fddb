/*
 * Each method joins the caller's host with a fixed path and sends the session user id with its
 * parameters. It wraps the MeApi call from the repository with the app's default options and
 * subscribes a mode 1 BaseSubscriber bound to this view model. The subscriber is registered
 * through addSubscribe. Every call returns a fresh LiveData, which only gets a value from that
 * subscriber's callbacks.
 */
package app.viewmodel;

import android.app.Application;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;
import app.org.UserSession;
import app.me.network.MeApi;
import app.network.request.ActivityApiHolder;
import app.common.JsonUtils;

import com.garrario.module_base.entity.MyActivityReviewListBean;
import com.garrario.module_base.entity.main.PageRecordList;

import java.util.HashMap;
import java.util.Objects;

import com.garrario.module_base.base.BaseResponse;

import io.reactivex.Flowable;

/**
 * 活动的视图模型
 * 通过网络请求获取并暴露LiveData以供订阅
 */
public class ActivityViewModel extends BaseViewModel<ActivityApiHolder> {

    public ActivityViewModel(Application application) {
        super(application);
    }

    /**
     * Requests one page of ten of the user's published activities or reviews, filtered by type.
     * page is sent as pageIndex and title as an empty string.
     */
    public MutableLiveData<PageRecordList<MyActivityReviewListBean>> fetchMyActivities(String host, String type, int page) {
        MutableLiveData<PageRecordList<MyActivityReviewListBean>> result = new MutableLiveData<>();
        ActivityApiHolder holder = this.repository;
        // A null repository fails here with NullPointerException before any request is built.
        Objects.requireNonNull(holder);
        // Initial capacity 5 matches the five keys put below.
        ArrayMap<String, Object> map = new ArrayMap<>(5);
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        map.put("title", "");
        map.put("type", type);
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        // The parameters are serialized to JSON and sent as the request body, whereas the remove
        // methods pass their map to the API call directly.
        Flowable<BaseResponse<PageRecordList<MyActivityReviewListBean>>> observable = AppUtils.applyDefaultOption(holder.api.getActivityReviewList(AppUtils.concatTwoStrings(host
                , "/yzn/api/v2/cms/ActivityApiClient/myPublishActivityOrReview"), holder.buildJsonBody(JsonUtils.toJson(map))));
        // onData publishes the received page to result. Failures are left to BaseSubscriber.
        BaseSubscriber<PageRecordList<MyActivityReviewListBean>> subscriber = new BaseSubscriber<PageRecordList<MyActivityReviewListBean>>(1, self) {
            @Override
            public void onData(PageRecordList<MyActivityReviewListBean> list) {
                result.setValue(list);
            }
        };
        observable.subscribe(subscriber);
        // Registration happens after subscribe has already started the request.
        addSubscribe(subscriber);
        return result;
    }

    /**
     * Removes the activity with this id for the session user. The only value posted is an empty
     * string from onBeforeData, and the response body is not forwarded.
     */
    public MutableLiveData<String> removeActivity(String host, String id) {
        MutableLiveData<String> result = new MutableLiveData<>();
        ActivityApiHolder holder = this.repository;
        MeApi api = holder.api;
        String url = AppUtils.concatTwoStrings(host, "/yzn/api/v2/cms/ActivityApiClient/removeActivity");
        // Starts from a map holding id, then adds the session userId beside it.
        HashMap<String, String> map = AppUtils.newHashMapPair("id", id);
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        Flowable<BaseResponse<String>> observable = AppUtils.applyDefaultOption(api.removeRecord(url, map));
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(1, self) {
            @Override
            public void onBeforeData() {
                result.setValue("");
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
        return result;
    }

    /**
     * Same flow as removeActivity, but it targets the review removal path and calls deleteRecord
     * instead of removeRecord.
     */
    public MutableLiveData<String> removeActivityReview(String host, String id) {
        MutableLiveData<String> result = new MutableLiveData<>();
        ActivityApiHolder holder = this.repository;
        MeApi api = holder.api;
        String url = AppUtils.concatTwoStrings(host, "/yzn/api/v2/cms/ActivityApiClient/removeActivityReview");
        HashMap<String, String> map = AppUtils.newHashMapPair("id", id);
        map.put("userId", UserSession.SessionHolder.INSTANCE.userId);
        Flowable<BaseResponse<String>> observable = AppUtils.applyDefaultOption(api.deleteRecord(url, map));
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(1, self) {
            @Override
            public void onBeforeData() {
                result.setValue("");
            }
        };
        observable.subscribe(subscriber);
        addSubscribe(subscriber);
        return result;
    }
}
