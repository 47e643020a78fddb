/*
 * Loads brand details and a brand's store list for a nearby-stores screen. Each method returns a
 * fresh LiveData that is filled only from onSuccess. Both subscribers use the no-argument
 * constructor with no tag or mAbsViewModel. No empty or error handling is added in this class, so
 * a failed request leaves the returned LiveData without a value.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.nearby.NearbyStoreBean;
import com.garrario.module_shop.entity.nearby.StoreTopBean;
import com.garrario.module_shop.repository.ShopMainRepository;

import java.util.List;

public class NearbyViewModel extends AbsViewModel<ShopMainRepository> {
    public NearbyViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<StoreTopBean> getBrandInfo(String shopId) {

        MutableLiveData<StoreTopBean> storeTopBeanMutableLiveData = new MutableLiveData<>();

        RxSubscriber<StoreTopBean> observer = new RxSubscriber<StoreTopBean>() {
            @Override
            public void onSuccess(StoreTopBean storeTopBean) {
                storeTopBeanMutableLiveData.setValue(storeTopBean);
            }
        };
        addDisposable(mRepository.getBrandInfo(shopId).subscribeWith(observer));
        return storeTopBeanMutableLiveData;
    }

    /**
     * lat and lng stay strings and pass to the repository unparsed.
     */
    public MutableLiveData<List<NearbyStoreBean>> getStoreList(String brandId, String lat, String lng) {

        MutableLiveData<List<NearbyStoreBean>> listMutableLiveData = new MutableLiveData<>();

        RxSubscriber<List<NearbyStoreBean>> observer = new RxSubscriber<List<NearbyStoreBean>>() {
            @Override
            public void onSuccess(List<NearbyStoreBean> nearbyStoreBeans) {
                listMutableLiveData.setValue(nearbyStoreBeans);
            }
        };
        addDisposable(mRepository.getStoreList(brandId, lat, lng).subscribeWith(observer));

        return listMutableLiveData;
    }
}
