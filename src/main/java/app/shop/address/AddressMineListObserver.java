/*
 * Builds the mine address list. An add-address wrapper row goes first, then the fetched addresses,
 * and the combined items list goes to the adapter with state 0.
 */
package app.shop.address;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.address.AddressMineActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

import java.util.ArrayList;
import java.util.List;

import app.shop.binder.address.AddressNewItemBinder;

public final class AddressMineListObserver implements Observer<List<AddressListBean>> {

    public final AddressMineActivity activity;

    public AddressMineListObserver(AddressMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<AddressListBean> addressListBeans) {
        final List<AddressListBean> addressWrappers = addressListBeans == null ? new ArrayList<>() : addressListBeans;
        // The add row appears only below 20 addresses: 19 addresses add it and 20 do not. A null
        // list counts as 0, so the add row shows alone. items is appended to here, not cleared.
        if (addressWrappers.size() < 20) {
            activity.items.add(new AddressNewItemBinder.AddressWrapper());
        }
        activity.items.addAll(addressWrappers);
        activity.setAdapterDataWithState(activity.items, 0);
    }
}
