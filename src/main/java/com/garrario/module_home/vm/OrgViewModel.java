/*
 * Fetches organisation overview and joined-organisation pages from the HomeRepository and hands
 * each result to the caller through a LiveData made for that call. Each method builds a fresh
 * MutableLiveData, subscribes an RxSubscriber to the repository stream, passes the subscription to
 * addDisposable, and returns the LiveData at once, so it stays empty until the stream delivers.
 * Callers must observe the returned instance, and a second call gives a new, unrelated one. Error
 * handling differs per method: some emit a fallback value, some update a shared state, some emit
 * nothing.
 */
package com.garrario.module_home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_home.data.source.HomeRepository;
import com.garrario.module_home.entity.OverviewPublicBean;
import com.garrario.module_home.entity.enterprise.JoinOrgBean;

import java.util.ArrayList;

public class OrgViewModel extends AbsViewModel<HomeRepository> {
    private MutableLiveData<PageRecordList<CommunityBean>> mManageCommunityLiveData;

    public OrgViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns before the request completes. The LiveData gets a value only on success. An
     * ApiException whose message holds the no-overview text instead posts "empty" to the
     * refresh-state LiveData of mAbsViewModel, and the returned LiveData stays unset.
     */
    public MutableLiveData<OverviewPublicBean> getOverviewOrIntroduction(String orgId, String type) {
        MutableLiveData<OverviewPublicBean> mutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.getOverview(orgId, type)
                .subscribeWith(new RxSubscriber<OverviewPublicBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only ApiExceptions are inspected. Any other Throwable gets just the base
                        // handling and no "empty" state, so the screen state depends on the error
                        // type.
                        if (e instanceof ApiException) {
                            if (e.getMessage().contains("未有概况")) {
                               // 未有概况
                                OrgViewModel.this.mAbsViewModel.getRefreshStatefulLiveData().postValue("empty");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(OverviewPublicBean overviewPublicBean) {
                        mutableLiveData.setValue(overviewPublicBean);
                    }
                }));
        return mutableLiveData;
    }

    /**
     * Makes the same repository call as postJoinOrgList2, but errors are left to the base
     * subscriber, so on failure the returned LiveData never emits.
     */
    public MutableLiveData<PageRecordList<JoinOrgBean>> postJoinOrgList(int chooseType) {
        MutableLiveData<PageRecordList<JoinOrgBean>> orgMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.postJoinOrgList(chooseType)
                .subscribeWith(new RxSubscriber<PageRecordList<JoinOrgBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<JoinOrgBean> pageRecordList) {
                        orgMutableLiveData.setValue(pageRecordList);
                    }
                }));
        return orgMutableLiveData;
    }
    /**
     * 社群
     */
    public MutableLiveData<PageRecordList<JoinOrgBean>> postJoinOrgList2(int chooseType) {
        // Unlike postJoinOrgList, a failure still emits a value here, so an observer hears back
        // after an error as well as after success.
        MutableLiveData<PageRecordList<JoinOrgBean>> orgMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.postJoinOrgList(chooseType)
                .subscribeWith(new RxSubscriber<PageRecordList<JoinOrgBean>>("multiState", mAbsViewModel) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A new PageRecordList with an empty ArrayList means "no records", so
                        // observers can read getRecordList on the error value without a null
                        // check.
                        PageRecordList<JoinOrgBean> pageRecordList = new PageRecordList<>();
                        pageRecordList.setRecordList(new ArrayList<>());
                        orgMutableLiveData.setValue(pageRecordList);
                    }

                    @Override
                    public void onSuccess(PageRecordList<JoinOrgBean> pageRecordList) {
                        orgMutableLiveData.setValue(pageRecordList);
                    }
                }));
        return orgMutableLiveData;
    }

}
