/*
 * Handles whole-row taps on the mine address list. Only the add-address wrapper row reacts, by
 * opening the create/edit route with a fresh AddressListBean. Taps on ordinary address rows do
 * nothing here.
 */
package app.shop.address;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrario.module_shop.activity.address.AddressMineActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

import app.attrs.AppUtils;
import app.shop.binder.address.AddressNewItemBinder;

public final class AddressMineItemClickListener implements OnItemClickListener {

    public final AddressMineActivity activity;

    public AddressMineItemClickListener(AddressMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The instanceof test separates the wrapper row from address beans, since both share the
        // adapter's data list.
        if (adapter.getData().get(position) instanceof AddressNewItemBinder.AddressWrapper) {
            AppUtils.navigateWithParam("/shop/create_edit_address", new AddressListBean());
        }
    }
}
