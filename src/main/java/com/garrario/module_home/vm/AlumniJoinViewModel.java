/*
 * Asks the repository whether the user may join an organisation and reports the answer as a
 * numeric code in a LiveData created for each call.
 */
package com.garrario.module_home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_home.data.source.HomeRepository;
import com.garrario.module_home.entity.enterprise.CanIJoinParam;

public class AlumniJoinViewModel extends AbsViewModel<HomeRepository> {
    public AlumniJoinViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 是否可以加入机构
     */
    public MutableLiveData<Integer> canAddOrganization(String orgId, CanIJoinParam canIJoinParam) {
        // A successful body is ignored. The LiveData gets a value only from an empty reply or an
        // ApiException, in both cases its code; any other error leaves it unset.
        MutableLiveData<Integer> canAdd = new MutableLiveData<>();
        addDisposable(mRepository.canAddOrganization(orgId, canIJoinParam)
                .subscribeWith(new RxSubscriber<String>(false) {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    protected void onEmpty(int code) {
                        super.onEmpty(code);
                        LogUtils.i("onEmpty code is " + code);
                        // postValue queues the delivery onto the main thread, while onError sets
                        // its value at once.
                        canAdd.postValue(code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            canAdd.setValue(((ApiException) e).getCode());
                        }
                    }
                }));
        return canAdd;
    }
}
