package app.shop.order;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.order.OrderSubmitActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

/**
 * "EVENT_DEL_ADDRESS": when the deleted address is the one chosen for this order, the order has
 * no address any more and the "add address" row comes back.
 */
public final class AddressSelectObserver implements Observer<Object> {

    public final OrderSubmitActivity activity;

    public AddressSelectObserver(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        AddressListBean deleted = (AddressListBean) o;
        AddressListBean current = activity.orderViewModel.settlement.getAddress();
        if (deleted == null || current == null
                || !TextUtils.equals(deleted.getAddressId(), current.getAddressId())) {
            return;
        }
        activity.orderViewModel.applyAddress(null);
        activity.defaultAddressLayout.setVisibility(View.GONE);
        activity.addAddressLayout.setVisibility(View.VISIBLE);
    }
}
