/*
 * Handles a tap on "set as default" in the address management list. It marks the row's bean as
 * default at once, then sends the set-default request for that address id through the view model's
 * repository and watches the result in a LiveData tied to the activity's lifecycle. The adapter's
 * callback must be the AddressManageActivity, because it is cast to reach the view model and to
 * act as lifecycle owner.
 */
package app.shop.adapter;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.activity.address.AddressManageActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

import app.shop.address.AddressListener;
import app.shop.address.DefaultAddressObserver;
import app.shop.observer.AddressViewModel;
import app.shop.observer.ResetStringCallback;

public class AddressDefaultSelectClick implements View.OnClickListener {
    public final AddressManageAdapter adapter;
    public final BaseViewHolder holder;

    public final AddressListBean bean;

    public AddressDefaultSelectClick(AddressManageAdapter adapter, BaseViewHolder holder, AddressListBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        AddressListener listener = this.adapter.callback;
        // The position is read at tap time, so it reflects moves made since binding; RecyclerView
        // returns NO_POSITION (-1) if the holder is no longer attached.
        int position = holder.getAdapterPosition();
        bean.setDefaultStatus(1);
        AddressViewModel addressViewModel = ((AddressManageActivity) listener).viewModel;
        MutableLiveData data = new MutableLiveData<>();
        io.reactivex.Flowable setAddressDefaultObservable = app.util.AppUtils.applySchedulers(addressViewModel.repository.shopApi.setDefaultAddress(bean.getAddressId()));
        ResetStringCallback setStringCallback = new ResetStringCallback(addressViewModel, 1, addressViewModel.self, data);
        setAddressDefaultObservable.subscribe(setStringCallback);
        addressViewModel.addDisposable(setStringCallback);
        // LiveData keeps its latest value, so observing after subscribing still delivers a result
        // that arrived first; DefaultAddressObserver receives the position read above.
        data.observe((AddressManageActivity) listener, new DefaultAddressObserver((AddressManageActivity) listener, position));

                           }
}
