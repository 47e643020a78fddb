package app.shop.order;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.order.OrderSubmitActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

/**
 * "address_manage_back": the address chosen (or saved) on the address pages becomes the order's
 * address.
 */
public final class AddressUpdateObserver implements Observer<Object> {

    public final OrderSubmitActivity activity;

    public AddressUpdateObserver(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        AddressListBean bean = (AddressListBean) o;
        if (bean == null) return;
        activity.orderViewModel.applyAddress(bean);
        activity.updateAddress(bean);
    }
}
