/*
 * Applies address action beans on the manage screen. A null bean is ignored, and the action string
 * decides whether to reload the list, remember an updated bean, or show the empty state. Unknown
 * actions do nothing.
 */
package app.shop.address;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.address.AddressManageActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

public final class AddressManageActionObserver implements Observer<AddressListBean> {

    public final AddressManageActivity activity;

    public AddressManageActionObserver(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(AddressListBean addressListBean) {
        if (addressListBean != null) {
            String action = addressListBean.getAction();
            // A switch on a String throws NullPointerException if getAction returns null, so every
            // non-null bean must carry an action.
            switch (action) {
                case "delete_address":
                    activity.loadAddresses(false);
                    // The emptiness check runs right after the reload is started and sees whatever
                    // the adapter holds at that moment.
                    if (activity.adapter.getData().isEmpty()) {
                        activity.mStatusView.showEmpty();
                    }
                    break;
                case "update_address":
                    // When the activity's parameter equals the updated address id, the bean is
                    // kept in lastabl before the list reloads.
                    if (activity.parameter.equals(addressListBean.getAddressId())) {
                        activity.lastabl = addressListBean;
                    }
                    activity.loadAddresses(false);
                    break;
                case "create_address":
                    activity.loadAddresses(false);
                    break;
                default:
                    break;
            }
        }
    }
}
