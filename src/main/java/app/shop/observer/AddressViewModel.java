package app.shop.observer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.net.subscriber.BaseSubscriber;
import app.org.UserSession;
import app.base.BaseViewModel;
import app.shop.request.ShopRepository;
import com.garrario.module_shop.entity.address.AddressListBean;

import java.util.List;

public class AddressViewModel extends BaseViewModel<ShopRepository> {

    public AddressViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call starts a new request and returns a fresh LiveData, so callers must observe the
     * returned instance.
     */
    public MutableLiveData<List<AddressListBean>> loadAddressList(boolean z) {
        MutableLiveData<List<AddressListBean>> liveData = new MutableLiveData<>();
        BaseSubscriber<List<AddressListBean>> subscriber = new BaseSubscriber<List<AddressListBean>>(z ? 0 : 1, self) {
            @Override
            public void onData(Object objects) {
                List<AddressListBean> addressListBeans = (List<AddressListBean>) objects;
                liveData.setValue(addressListBeans);
            }
        };
        // The list is scoped to the organisation id read from UserSession at call time, not when
        // the view model was created.
        AppUtils.applyDefaultOption(repository.apiService.getAddressList(UserSession.Holder.INSTANCE.orgId))
                .a(subscriber);
        // Registered through addDisposable so the view model tracks this subscription alongside
        // its others.
        addDisposable(subscriber);

        return liveData;
    }

    /**
     * The returned LiveData only receives an empty string from onBeforeData; the search result
     * body is not forwarded to it.
     */
    public MutableLiveData<String> searchAddress(String searchText) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(1, self) {

            @Override
            public void onBeforeData() {
                liveData.setValue("");
            }
        };
        AppUtils.applyDefaultOption(repository.apiService.searchAddressList(searchText))
                .a(subscriber);
        addDisposable(subscriber);
        return liveData;
    }
}
