/*
 * Issues activity-list, activity-review, registration and background-picture requests through the
 * repository and turns each result into a LiveData value for the UI. Each request wraps the
 * repository stream in an RxSubscriber whose onSuccess writes to one lazily created
 * MutableLiveData, and the subscription is registered with addDisposable. The list and review
 * requests share one LiveData, so the latest response of either is what observers see.
 */
package com.garrario.module_publish.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_publish.entity.ActivityBgBean;
import com.garrario.module_publish.entity.param.ActRegisterParam;
import com.garrario.module_publish.repository.ActNewRepository;

import java.util.HashMap;
import java.util.List;

/**
 * 描述  话题活动ViewModel
 * <p>
 */
public class ActViewModel extends AbsViewModel<ActNewRepository> {
    //公用的
    protected AbsViewModel mAbsViewModel = this;

    /**
     * Each of these stays null until its accessor is first called; the request callbacks read them
     * only through the accessors, so observers and callbacks share one instance.
     */
    private MutableLiveData<String> registerResultLiveData;
    private MutableLiveData<PageRecordList<ActivityListBean>> activityBeanLiveData;
    private MutableLiveData<List<ActivityBgBean>> bgPictureLiveData;

    public ActViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取话题活动数据
     *
     * @param api
     * @param otherParams
     */
    public void requestActList(String api, HashMap<String, Object> otherParams) {
        // Writes to the same LiveData as requestActivityReviewList, so an observer cannot tell
        // which of the two requests produced a given page.
        addDisposable(mRepository.requestActList(api, otherParams)
                .subscribeWith(new RxSubscriber<PageRecordList<ActivityListBean>>(
                        "multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<ActivityListBean> voteBeans) {
                        getActivityListLiveData().setValue(voteBeans);
                    }
                }));
    }

    /**
     * 获取活动回顾数据
     */
    public void requestActivityReviewList(String api, HashMap<String, Object> otherParams) {
        // Same flow as requestActList; only the repository call differs.
        addDisposable(mRepository.requestActivityReviewList(api, otherParams)
                .subscribeWith(new RxSubscriber<PageRecordList<ActivityListBean>>(
                        "multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<ActivityListBean> voteBeans) {
                        getActivityListLiveData().setValue(voteBeans);
                    }
                }));
    }

    /**
     * 请求报名
     *
     * @param code
     * @param param
     */
    public void requestRegister(String code, ActRegisterParam param) {
        // Built without a tag or view-model argument, unlike the other subscribers in this class.
        // On an empty result it still publishes an empty string, so registerResultLiveData
        // observers are notified and can treat "" as a result with no payload.
        RxSubscriber<String> rxSubscriber = new RxSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                registerResultLiveData().setValue(data);
            }

            @Override
            protected void onEmpty() {
                super.onEmpty();
                registerResultLiveData().setValue("");
            }
        };
        addDisposable(mRepository.requestActRegister(code, param).subscribeWith(rxSubscriber));
    }

    /**
     * Each successful response replaces the previous list in getBgPictureLiveData() rather than
     * appending to it.
     */
    public void getBackgroundPicture() {
        addDisposable(mRepository.getBackgroundPicture().subscribeWith(
                new RxSubscriber<List<ActivityBgBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(List<ActivityBgBean> bean) {
                getBgPictureLiveData().setValue(bean);
            }
        }));
    }

    public MutableLiveData<PageRecordList<ActivityListBean>> getActivityListLiveData() {
        // The first call creates the LiveData and later calls return it, so a UI that subscribes
        // before any request still receives later values.
        activityBeanLiveData = (activityBeanLiveData == null ? new MutableLiveData<>() : activityBeanLiveData);
        return activityBeanLiveData;
    }


    public MutableLiveData<List<ActivityBgBean>> getBgPictureLiveData() {
        bgPictureLiveData = (bgPictureLiveData == null ? new MutableLiveData<>() : bgPictureLiveData);
        return bgPictureLiveData;
    }

    public MutableLiveData<String> registerResultLiveData() {
        registerResultLiveData = (registerResultLiveData == null ? new MutableLiveData<>() : registerResultLiveData);
        return registerResultLiveData;
    }
}
