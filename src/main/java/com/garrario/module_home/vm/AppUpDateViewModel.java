/*
 * Checks for a newer app version and hands the result to the caller through a LiveData created for
 * each call.
 */
package com.garrario.module_home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.AppVersionInfoBean;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_home.data.source.HomeRepository;

public class AppUpDateViewModel extends AbsViewModel<HomeRepository> {
    public AppUpDateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 版本升级检测
     */
    public MutableLiveData<AppVersionInfoBean> requestAppUpdate() {
        // Observers receive the bean on success and null both for an empty reply and for an error,
        // so null has to be handled as no update info.
        MutableLiveData<AppVersionInfoBean> mutableLiveData = new MutableLiveData<>();
        addDisposable(mRepository.requestAppUpdate()
                .subscribeWith(new RxSubscriber<AppVersionInfoBean>(false) {
                    @Override
                    public void onSuccess(AppVersionInfoBean bean) {
                        mutableLiveData.setValue(bean);
                    }

                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        mutableLiveData.setValue(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mutableLiveData.setValue(null);
                    }
                }));
        return mutableLiveData;
    }
}
