/*
 * Runs when the user confirms deleting an address on the manage screen. It sends the bean at the
 * stored position to the view model's deleteAddress, and AddressRemoveObserver removes that bean
 * once the call emits.
 */
package app.shop.address;

import com.garrario.module_shop.activity.address.AddressManageActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

import app.dialog.ConfirmListener;
import app.shop.observer.AddressViewModel;

public final class AddressDeleteCallback implements ConfirmListener {

    public final AddressManageActivity activity;
    public final int position;

    public AddressDeleteCallback(AddressManageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        // The bean is captured here, so the later removal works by object rather than by the
        // index.
        AddressListBean bean = activity.adapter.getData().get(position);
        ((AddressViewModel) activity.viewModel).deleteAddress(bean.getAddressId())
                .observe(activity, new AddressRemoveObserver(activity, position, bean));
    }
}
