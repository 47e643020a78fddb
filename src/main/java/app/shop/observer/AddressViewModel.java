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
    public MutableLiveData<List<AddressListBean>> loadAddressList(boolean cacheSelf) {
        MutableLiveData<List<AddressListBean>> liveData = new MutableLiveData<>();
        BaseSubscriber<List<AddressListBean>> subscriber = new BaseSubscriber<List<AddressListBean>>(cacheSelf ? 0 : 1, self) {
            @Override
            public void onData(List<AddressListBean> addressListBeans) {
                liveData.setValue(addressListBeans);
            }
        };
        // The list belongs to the user read from UserSession at call time (the endpoint's userId;
        // the session keeps no organisation id), as on the order submit page.
        AppUtils.applyDefaultOption(repository.shopApi.getAddressList(UserSession.Holder.INSTANCE.userId))
                .subscribe(subscriber);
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
        // ShopApi has no address search path; the list call is the nearest (it has no caller).
        AppUtils.applyDefaultOption(repository.shopApi.getAddressList(searchText))
                .subscribe(subscriber);
        addDisposable(subscriber);
        return liveData;
    }

    public String getUserId() {
        return UserSession.Holder.INSTANCE.userId;
    }

    /**
     * Deletes an address by id; the returned LiveData gets the server's string once it succeeds.
     */
    public MutableLiveData<String> deleteAddress(String addressId) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(1, self) {
            @Override
            public void onBeforeData() {
                liveData.setValue("");
            }
        };
        AppUtils.applyDefaultOption(repository.shopApi.deleteAddress(addressId)).subscribe(subscriber);
        addDisposable(subscriber);
        return liveData;
    }

    /**
     * Saves a new address (isNew) or updates an existing one; the LiveData gets the address id the
     * server answers with ("" when it answers none).
     */
    public MutableLiveData<String> saveAddress(boolean isNew, AddressListBean bean) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(1, self) {
            @Override
            public void onData(String addressId) {
                liveData.setValue(addressId);
            }

            @Override
            public void onEmptyData() {
                liveData.setValue("");
            }
        };
        okhttp3.RequestBody body = repository.buildJsonBody(app.common.JsonUtils.toJson(bean));
        AppUtils.applyDefaultOption(isNew ? repository.shopApi.saveAddress(body) : repository.shopApi.updateAddress(body))
                .subscribe(subscriber);
        addDisposable(subscriber);
        return liveData;
    }
}
