package app.order;

import app.shop.observer.AfterSaleViewModel;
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

    /**
     * Only a record that has order items acts on confirm. It requests the after-sale detail for
     * its saleId, then toasts success and reloads.
     */
    @Override
    public final void onConfirm() {
        ReturnRecordListFragment fragment = this.fragment;
        OrderReturnRecordListBean recordListBean = this.returnRecord;
        Objects.requireNonNull(fragment);
        if (recordListBean.getOrderListItemInfos() != null && recordListBean.getOrderListItemInfos().size() > 0) {  //orderListItemInfos集合
            ((AfterSaleViewModel) fragment.viewModel).getAfterSaleDetail(recordListBean.getSaleId()).observe(fragment, new CancelReturnObserver(fragment));
        }

    }
}
