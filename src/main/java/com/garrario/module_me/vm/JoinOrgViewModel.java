/*
 * Lists the organisations the user has joined, page by page, and lets the user leave one, both
 * through OrgRepository. Each method returns a new MutableLiveData that an RxSubscriber registered
 * with addDisposable fills later; the list uses the "multiState" tag and the leave call uses
 * "single_progress".
 */
package com.garrario.module_me.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_me.entity.enterprise.JoinOrgBean;
import com.garrario.module_me.repository.OrgRepository;

import io.reactivex.disposables.Disposable;

public class JoinOrgViewModel extends AbsViewModel<OrgRepository> {
    public JoinOrgViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取我的群组
     *
     * @param pageNum 页码
     * @return LiveData
     */
    public MutableLiveData<PageRecordList<JoinOrgBean>> postJoinOrgList(int pageNum) {
        MutableLiveData<PageRecordList<JoinOrgBean>> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.postJoinOrgList(pageNum)
                .subscribeWith(new RxSubscriber<PageRecordList<JoinOrgBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<JoinOrgBean> result) {
                        // Only success is delivered, and the page is passed on as received for the
                        // pageNum the caller chose.
                        mutableLiveData.setValue(result);
                    }
                });
        addDisposable(disposable);
        return mutableLiveData;
    }


    /**
     * 退出组织
     *
     * @param organizationId 组织编号
     * @param userId         userId
     * @return LiveData
     */
    public MutableLiveData<String> postOutOrg(String organizationId, String userId) {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.postOutOrg(organizationId, userId)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    // Leaving reports completion only: a normal reply and an empty one both post
                    // null, so the server's string is dropped. An observer should treat any
                    // emission, including null, as done.
                    @Override
                    public void onSuccess(String result) {
                        mutableLiveData.setValue(null);
                    }

                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        mutableLiveData.setValue(null);
                    }


                });
        addDisposable(disposable);
        return mutableLiveData;
    }
}
