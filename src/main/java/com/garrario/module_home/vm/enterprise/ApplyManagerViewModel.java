/*
 * Drives the apply-as-manager flow, an apply-eligibility check and a face-recognition step against
 * the HomeRepository. Each request's outcome becomes a value on a LiveData returned per call. Page
 * loading and the eligibility check pass the "multiState" tag to RxSubscriber, while the two
 * submissions pass "single_progress". Several methods override onEmpty so that an empty response
 * still emits a value of their own choosing.
 */
package com.garrario.module_home.vm.enterprise;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_home.data.source.HomeRepository;
import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;
import com.garrario.module_home.entity.enterprise.OrgApplyResultBean;
import com.garrario.module_home.entity.enterprise.PostJoinParam;

public class ApplyManagerViewModel extends AbsViewModel<HomeRepository> {
    public ApplyManagerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Emits the manager page for orgId only on success. Errors go to the base subscriber and leave
     * the LiveData unset.
     */
    public MutableLiveData<JoinOrgPageBean> postManagerPageNew(int orgId) {
        MutableLiveData<JoinOrgPageBean> mMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.postManagerPageNew(orgId).subscribeWith(new RxSubscriber<JoinOrgPageBean>("multiState", mAbsViewModel) {

            @Override
            public void onSuccess(JoinOrgPageBean joinOrgPageBean) {
                mMutableLiveData.setValue(joinOrgPageBean);
            }
        }));
        return mMutableLiveData;
    }

    public MutableLiveData<OrgApplyResultBean> postSubmitManagerNew(PostJoinParam postJoinParam) {
        MutableLiveData<OrgApplyResultBean> mMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.postSubmitManagerNew(postJoinParam).subscribeWith(new RxSubscriber<OrgApplyResultBean>("single_progress", mAbsViewModel) {
            // An empty response emits null, so observers must null-check the value before reading
            // fields of the apply result.
            @Override
            protected void onEmpty() {
                mMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(OrgApplyResultBean orgApplyResultBean) {
                mMutableLiveData.setValue(orgApplyResultBean);
            }
        }));
        return mMutableLiveData;
    }

    public MutableLiveData<String> addFaceRecognition(String orgId,String identityCard) {
        MutableLiveData<String> mMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.addFaceRecognition(orgId,identityCard).subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
            // Both an empty body and any string body map to "success". Only the onJsonException
            // path emits "failure", and other errors emit nothing, so the observer may get no
            // value at all.
            @Override
            protected void onEmpty() {
                mMutableLiveData.setValue("success");
            }

            @Override
            public void onJsonException(ApiException e) {
                mMutableLiveData.setValue("failure");
            }

            @Override
            public void onSuccess(String s) {
                mMutableLiveData.setValue("success");
            }
        }));
        return mMutableLiveData;
    }


    public MutableLiveData<Boolean> canIApplyOrg(String id) {
        MutableLiveData<Boolean> stringMutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.canIApplyOrg(id).subscribeWith(new RxSubscriber<String>("multiState", mAbsViewModel) {
            // Only the int-code empty callback emits. Code 200 posts true, while any other code,
            // an error or a non-empty response leaves the LiveData unset, so observers never
            // receive false from this method.
            @Override
            protected void onEmpty(int e) {
                super.onEmpty(e);
                if (e == 200) {
                    stringMutableLiveData.postValue(true);
                }
            }

            @Override
            public void onSuccess(String s) {
            }
        }));
        return stringMutableLiveData;
    }


}
