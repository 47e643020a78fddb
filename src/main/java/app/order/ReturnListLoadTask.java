/*
 * Confirm handler that calls verifyState with the order number. It hands the Boolean outcome to
 * DeleteOrderObserver, which toasts the result and refreshes the order lists.
 */
package app.order;

import app.shop.sku.ReturnGoodsListener;

import com.garrario.module_shop.fragment.order.OrderListFragment;

public final class ReturnListLoadTask implements ReturnGoodsListener {
    public final OrderListFragment fragment;

    public final String orderNo;

    public ReturnListLoadTask(OrderListFragment fragment, String orderNo) {
        this.fragment = fragment;
        this.orderNo = orderNo;
    }

    @Override
    public final void onConfirm() {
        fragment.viewModel.verifyState(orderNo).observe(fragment, new DeleteOrderObserver(fragment));
    }
}
