/*
 * Publishes each address list response into the addressList LiveData of the AddressViewModel2 it
 * is given, so observers of that view model see the latest list.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.address.AddressListBean;

import java.util.List;

public class AddressListObserver extends BaseSubscriber<List<AddressListBean>> {
    public final AddressViewModel2 viewModel;
    public AddressListObserver(AddressViewModel2 viewModel, int flags, BaseViewModel baseViewModel) {
        super(flags, baseViewModel);
        this.viewModel=viewModel;
    }

    @Override
    public void onData(List<AddressListBean> data) {
        // The view model leaves addressList null, so the first response creates it and later
        // responses reuse that same instance and its observers.
        if(viewModel.addressList == null)
            viewModel.addressList = new MutableLiveData<>();
        viewModel.addressList.setValue(data);
    }

}
