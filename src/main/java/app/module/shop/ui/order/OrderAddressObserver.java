package app.module.shop.ui.order;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.activity.order.OrderSubmitActivity;
import com.garrario.module_shop.entity.address.AddressListBean;

import java.util.List;

/**
 * Receives the user's address list on the order submit page. The settlement's own address wins
 * when it has an id; otherwise the default address (defaultStatus not 0), else the first one, is
 * taken. An empty list shows the "add address" row.
 */
public final class OrderAddressObserver implements Observer<List<AddressListBean>> {

    public final OrderSubmitActivity activity;

    public OrderAddressObserver(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<AddressListBean> list) {
        AddressListBean current = activity.orderViewModel.settlement.getAddress();
        if (current != null && current.getAddressId() != null) {
            activity.updateAddress(current);
            return;
        }
        if (list == null || list.isEmpty()) {
            activity.defaultAddressLayout.setVisibility(View.GONE);
            activity.addAddressLayout.setVisibility(View.VISIBLE);
            return;
        }
        AddressListBean chosen = list.get(0);
        for (AddressListBean bean : list) {
            if (bean.getDefaultStatus() != 0) {
                chosen = bean;
                break;
            }
        }
        activity.orderViewModel.applyAddress(chosen);
        activity.updateAddress(chosen);
    }
}
