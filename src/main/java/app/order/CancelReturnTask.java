/*
 * Confirm handler for the revoke-return dialog in ReturnRecordListFragment. It requests the
 * after-sale call for the record's sale id and observes the answer with CancelReturnObserver.
 */
package app.order;

import app.shop.sku.ReturnGoodsListener;

import com.garrario.module_shop.entity.order.OrderReturnRecordListBean;

import java.util.Objects;

public final class CancelReturnTask implements ReturnGoodsListener {
    public final ReturnRecordListFragment fragment;

    public final OrderReturnRecordListBean returnRecord;

    public CancelReturnTask(ReturnRecordListFragment fragment, OrderReturnRecordListBean returnRecord) {
        this.fragment = fragment;
        this.returnRecord = returnRecord;
    }

    @Override
    public final void onConfirm() {
        Objects.requireNonNull(fragment);
        // A record with a null or empty order-item list is passed over quietly: no request is sent
        // and no toast is shown.
        if (returnRecord.getOrderListItemInfos() != null && returnRecord.getOrderListItemInfos().size() > 0) {  //orderListItemInfos集合
            fragment.viewModel.getAfterSaleDetail(returnRecord.getSaleId()).observe(fragment, new CancelReturnObserver(fragment));
        }

    }
}
