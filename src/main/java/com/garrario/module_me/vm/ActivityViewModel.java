/*
 * Exposes the user's published activities, and deletion of those activities and of activity
 * reviews, as LiveData. Each method creates a fresh MutableLiveData, subscribes to the matching
 * ActivityRepository call with an RxSubscriber bound to mAbsViewModel, registers the subscription
 * through addDisposable, and returns the LiveData at once. The value arrives later from the
 * subscriber callbacks. Callers must observe the returned instance, because none is kept or reused
 * between calls.
 */
package com.garrario.module_me.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.ActivityListBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_me.repository.ActivityRepository;

import io.reactivex.disposables.Disposable;

public class ActivityViewModel extends AbsViewModel<ActivityRepository> {
    public ActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取我发布的活动列表
     *
     * @param orgName          用户名称
     * @param userId           用户参数
     * @param pageNum 页码
     */
    public MutableLiveData<PageRecordList<ActivityListBean>> getMePublishActivity(String orgName, String userId, int pageNum) {
        // The list request uses the "multiState" tag, while both delete calls use
        // "single_progress". Only onSuccess writes to this LiveData.
        MutableLiveData<PageRecordList<ActivityListBean>> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.getMePublishActivity(orgName, userId, pageNum)
                .subscribeWith(new RxSubscriber<PageRecordList<ActivityListBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<ActivityListBean> result) {
                        mutableLiveData.setValue(result);
                    }
                });
        // Registers the subscription with the base view model so the in-flight request is tracked
        // with its other subscriptions.
        addDisposable(disposable);
        return mutableLiveData;
    }


    /**
     * 删除我自己发布的活动
     *
     * @param activityId 活动id
     * @param userId   用户id
     */
    public MutableLiveData<String> postDeleteAct(String activityId, String userId) {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.postDeleteAct(activityId, userId)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        mutableLiveData.setValue("");
                    }

                    @Override
                    public void onSuccess(String result) {
                        mutableLiveData.setValue(result);
                    }
                });
        addDisposable(disposable);
        return mutableLiveData;
    }

    /**
     * 删除活动评价
     *
     * @param review  评价id
     * @param userId 用户id
     */
    public MutableLiveData<String> postDeleteReview(final String review, String userId) {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.postDeleteReview(review, userId)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        mutableLiveData.setValue("");
                    }

                    @Override
                    public void onSuccess(String result) {
                        mutableLiveData.setValue(result);
                    }
                });
        addDisposable(disposable);
        return mutableLiveData;
    }


}
