/*
 * Confirm handler that calls loadDetail with the order number. When the request answers,
 * ReturnRefreshObserver posts "refresh_action".
 */
package app.order;

import app.dialog.ConfirmListener;

import com.garrario.module_shop.fragment.order.OrderListFragment;

public final class ReturnListTask implements ConfirmListener {
    public final OrderListFragment fragment;

    public final String orderNo;

    public ReturnListTask(OrderListFragment fragment, String orderNo) {
        this.fragment = fragment;
        this.orderNo = orderNo;
    }

    @Override
    public final void onConfirm() {
        fragment.viewModel.loadDetail(orderNo).observe(fragment, new ReturnRefreshObserver(fragment));
    }
}
