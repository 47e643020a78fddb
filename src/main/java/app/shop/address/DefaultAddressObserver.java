/*
 * Marks a new default address on the manage screen once the set-default call emits. The row at the
 * stored position gets default status 1, every other row gets 0, and the whole list is redrawn.
 */
package app.shop.address;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.address.AddressManageActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

public final class DefaultAddressObserver implements Observer<String> {

    public final AddressManageActivity activity;
    public final int position;

    public DefaultAddressObserver(AddressManageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onChanged(String s) {
        // Clearing every other row leaves one default at most; for example, position 2 of 4 rows
        // gives 0,0,1,0, and a position past the end leaves every row at 0.
        for (int index = 0; index < activity.adapter.getData().size(); index++) {
            if (position == index) {
                ((AddressListBean) activity.adapter.getData().get(index)).setDefaultStatus(1);
            } else {
                ((AddressListBean) activity.adapter.getData().get(index)).setDefaultStatus(0);
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
