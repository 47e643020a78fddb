package app.shop.address;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.address.AddressManageActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

public final class AddressRemoveObserver implements Observer<String> {

    public final AddressManageActivity activity;
    public final int position;
    public final AddressListBean bean;

    public AddressRemoveObserver(AddressManageActivity activity, int position, AddressListBean bean) {
        this.activity = activity;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public final void onChanged(String s) {
        // The row holding the bean captured when deletion was requested is removed, but only after the
        // server call emits. The deleted bean is then broadcast.
        activity.adapter.getData().remove(bean);
        activity.adapter.notifyDataSetChanged();
        activity.postEvent("EVENT_DEL_ADDRESS", bean);
    }
}
