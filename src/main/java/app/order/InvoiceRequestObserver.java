/*
 * Handles the Boolean answer to an invoice check for one order. It always closes the loading
 * dialog first. On true it opens OrderInvoiceActivity with the order number, order id and paid
 * amount.
 */
package app.order;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.order.OrderListBean;
import com.garrario.module_shop.activity.order.OrderInvoiceActivity;
import com.garrario.module_shop.fragment.order.OrderListFragment;

public final class InvoiceRequestObserver implements Observer {
    public final OrderListFragment fragment;

    public final OrderListBean orderBean;

    public InvoiceRequestObserver(OrderListFragment fragment, OrderListBean orderBean) {
        this.fragment = fragment;
        this.orderBean = orderBean;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean result = (Boolean) o;
        fragment.dismissLoadingDialog();
        // Unboxing throws if null is delivered. A false result only closes the dialog.
        boolean success = result;
        if (success) {
            Intent intent = new Intent(fragment.getActivity(), OrderInvoiceActivity.class);
            intent.putExtra("orderNo", orderBean.getOrderNo());
            intent.putExtra("orderId", orderBean.getOrderId());
            intent.putExtra("orderPrice", orderBean.getPayAmount());
            // Request code 101 marks this launch when the fragment receives the activity's result.
            fragment.startActivityForResult(intent, 101);
        }

    }
}
