/*
 * Fetches adviser details for a member and store through ShopRepository and hands them to the
 * caller as LiveData. Each call builds a fresh LiveData and subscriber. It registers the
 * subscriber with addDisposable so the base view model can dispose it. It returns the LiveData at
 * once, before any answer arrives.
 */
package app.shop.observer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;
import app.shop.request.ShopRepository;
import com.garrario.module_base.entity.chat.AdviserBean;

public class AdviserViewModel extends BaseViewModel<ShopRepository> {

    public AdviserViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<AdviserBean> getAdviser(String memberId, String storeId) {
        MutableLiveData<AdviserBean> liveData=new MutableLiveData<>();
        BaseSubscriber<AdviserBean> subscriber = new BaseSubscriber<AdviserBean>(1,self) {
            @Override
            public void onEmptyData() {
                // An empty response still emits null, so observers are notified either way and
                // must handle a null adviser.
                liveData.setValue(null);
            }

            @Override
            public void onData(AdviserBean adviserBean) {
                liveData.setValue(adviserBean);
            }
        };
        AppUtils.applyDefaultOption(repository.shopApi.getAdviserInfo("/yzn/mallplus/app/adviser/getAdviser",memberId, storeId))
                .subscribe(subscriber);
        addDisposable(subscriber);
        return liveData;
    }
}
