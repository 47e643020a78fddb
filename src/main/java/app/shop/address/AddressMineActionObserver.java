/*
 * Applies address action events on the mine address screen and ignores null beans. Create and
 * update only reload the list. Delete also removes the row at selectedIndex and shows the empty
 * state once the adapter has no data left.
 */
package app.shop.address;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.address.AddressMineActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

public final class AddressMineActionObserver implements Observer<AddressListBean> {

    public final AddressMineActivity activity;

    public AddressMineActionObserver(AddressMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(AddressListBean addressListBean) {
        if (addressListBean != null) {
            String action = addressListBean.getAction();
            switch (action) {
                case "delete_address":
                    activity.loadAddressList(false);
                    // selectedIndex is set by AddressMineChildClickListener when an edit button is
                    // tapped, so this removes the row that was opened for editing.
                    activity.adapter.removeAt(activity.selectedIndex);
                    if (activity.adapter.getData().isEmpty()) {
                        activity.getStatusView().showEmpty();
                    }
                    break;
                case "update_address":
                    activity.loadAddressList(false);
                    break;
                case "create_address":
                    activity.loadAddressList(false);
                    break;
                default:
                    break;
            }
        }
    }
}
