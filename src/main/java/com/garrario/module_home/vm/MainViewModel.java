/*
 * Fetches the advert list through MainRepository and returns it in a LiveData created for each
 * call.
 */
package com.garrario.module_home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.advert.AdvertBean;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_home.data.source.MainRepository;

import java.util.List;

public class MainViewModel extends AbsViewModel<MainRepository> {
    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The list arrives after this method returns, and only on success. The subscription is tracked
     * with addDisposable, as in the other view models.
     */
    public MutableLiveData<List<AdvertBean>> getAdvertising(){
        MutableLiveData<List<AdvertBean>> advertLiveData=new MutableLiveData<>();
        addDisposable(mRepository.getAdvertising().subscribeWith(new RxSubscriber<List<AdvertBean>>() {
            @Override
            public void onSuccess(List<AdvertBean> bean) {
                advertLiveData.setValue(bean);
            }
        }));
        return advertLiveData;
    }
}
