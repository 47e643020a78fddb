/*
 * Confirm handler that passes the sale id to the order view model's loadList. When the request
 * answers, OrderRefreshObserver posts a list refresh.
 */
package app.order;

import app.dialog.ConfirmListener;

import com.garrario.module_shop.fragment.order.OrderListFragment;

public final class ReturnCancelTask implements ConfirmListener {
    public final OrderListFragment fragment;

    public final String saleId;

    public ReturnCancelTask(OrderListFragment fragment, String saleId) {
        this.fragment = fragment;
        this.saleId = saleId;
    }

    @Override
    public final void onConfirm() {
        fragment.viewModel.loadList(saleId).observe(fragment, new OrderRefreshObserver(fragment));
    }
}
