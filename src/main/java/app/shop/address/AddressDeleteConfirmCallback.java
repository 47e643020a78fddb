/*
 * Handles the confirmation list dialog for deleting an address on the mine address screen. Choice
 * 0 deletes the address at the stored position through the view model.
 * AddressRemoveFromAdapterObserver then removes that bean from the given adapter once the request
 * emits. Any other choice does nothing.
 */
package app.shop.address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_shop.activity.address.AddressMineActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

import app.dialog.OnItemSelectListener;
import app.shop.observer.AddressViewModel;

public class AddressDeleteConfirmCallback implements OnItemSelectListener {

    public final AddressMineActivity activity;
    public final BaseQuickAdapter adapter;
    public final int position;

    public AddressDeleteConfirmCallback(AddressMineActivity activity, BaseQuickAdapter adapter, int position) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemSelected(int value, String text) {
        if (value == 0) {
            // The bean is read when the user confirms, not when the dialog opened, so position
            // must still point at the row that was tapped.
            AddressListBean bean = (AddressListBean) adapter.getItem(position);
            ((AddressViewModel) activity.viewModel).deleteAddress(bean.getAddressId()).observe(activity, new AddressRemoveFromAdapterObserver(adapter, bean));
        }
    }
}
