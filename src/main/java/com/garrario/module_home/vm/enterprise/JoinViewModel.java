/*
 * Loads the join page for an organisation and submits a join application through the
 * HomeRepository, each result arriving on a LiveData returned per call.
 */
package com.garrario.module_home.vm.enterprise;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_home.data.source.HomeRepository;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;

public class JoinViewModel extends AbsViewModel<HomeRepository> {
    public JoinViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Uses the "multiState" tag and emits the page only on success. Errors leave the LiveData
     * unset.
     */
    public MutableLiveData<JoinOrgPageBean> postJoinOrgPage(String orgId, String authValue) {
        MutableLiveData<JoinOrgPageBean> mMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.postJoinOrgPage(orgId, authValue).subscribeWith(new RxSubscriber<JoinOrgPageBean>("multiState", mAbsViewModel) {

            @Override
            public void onSuccess(JoinOrgPageBean joinOrgPageBean) {
                mMutableLiveData.setValue(joinOrgPageBean);
            }
        }));
        return mMutableLiveData;
    }

    public MutableLiveData<String> postSubmitJoinData(String orgId, PostJoinParam postJoinParam) {
        MutableLiveData<String> mMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.postSubmitJoinData(orgId, postJoinParam).subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
            // An empty response emits "", so observers get a value for both empty and non-empty
            // replies and must treat an empty string as a submit that returned no text.
            @Override
            protected void onEmpty() {
                mMutableLiveData.setValue("");
            }

            @Override
            public void onSuccess(String orgApplyResultBean) {
                mMutableLiveData.setValue(orgApplyResultBean);
            }
        }));
        return mMutableLiveData;
    }

}
