/*
 * Exposes address-list, delete and save-or-update requests from ShopMainRepository to the UI as
 * LiveData. Each method builds a fresh MutableLiveData, subscribes an RxSubscriber to the
 * repository call, registers the subscription through the base class's addDisposable, and returns
 * the LiveData at once. The value therefore arrives later, and each call issues a new request. The
 * list call passes the "multiState" key and the two write calls pass "single_progress", each
 * together with mAbsViewModel.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.address.AddressListBean;
import com.garrario.module_shop.repository.ShopMainRepository;

import java.util.List;

public class AddressManageViewModel extends AbsViewModel<ShopMainRepository> {
    public AddressManageViewModel(@NonNull Application application) {
        super(application);
    }
    public MutableLiveData<List<AddressListBean>> addressList(){
        MutableLiveData<List<AddressListBean>> liveData = new MutableLiveData<>();
        addDisposable(mRepository.addressList().subscribeWith(new RxSubscriber<List<AddressListBean>>("multiState",mAbsViewModel) {
            @Override
            public void onSuccess(List<AddressListBean> AddressListBean) {
                liveData.setValue(AddressListBean);
            }
        }));
        return liveData;
    }

    public MutableLiveData<String> deleteAddress(String addressId){
        MutableLiveData<String> liveData = new MutableLiveData<>();
        addDisposable(mRepository.deleteAddress(addressId).subscribeWith(new RxSubscriber<String>("single_progress",mAbsViewModel) {

            @Override
            protected void onEmpty() {
                // An empty response still posts "", so observers of a delete get a signal even
                // when the server sends no body.
                liveData.setValue("");
            }

            @Override
            public void onSuccess(String AddressListBean) {
                liveData.setValue(AddressListBean);
            }
        }));
        return liveData;
    }

    public MutableLiveData<String> saveOrUpdate(AddressListBean addressBean ,boolean isEdit){
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // isEdit goes to the repository unchanged; the result string, or "" on an empty response,
        // reaches the same LiveData either way.
        addDisposable(mRepository.saveOrUpdate(addressBean,isEdit).subscribeWith(new RxSubscriber<String>("single_progress",mAbsViewModel) {
            @Override
            protected void onEmpty() {
                // Same empty-to-"" mapping as deleteAddress, so a save with no body still notifies
                // the observer.
                liveData.setValue("");
            }

            @Override
            public void onSuccess(String AddressListBean) {
                liveData.setValue(AddressListBean);
            }
        }));
        return liveData;
    }
}
