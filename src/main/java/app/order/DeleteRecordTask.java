/*
 * Confirm handler for the delete-record dialog. It builds a JSON body holding the record's saleId
 * and posts it through the repository's shop API on the schedulers that AppUtils applies. A
 * NullStringCallback routes the response into a fresh LiveData, which DeleteRecordObserver
 * watches.
 */
package app.order;

import androidx.lifecycle.MutableLiveData;

import app.shop.observer.AfterSaleViewModel;
import app.shop.observer.NullStringCallback;
import app.shop.request.ShopRepository;
import app.shop.sku.ReturnGoodsListener;

import com.garrario.module_shop.entity.order.OrderReturnRecordListBean;

import java.util.HashMap;
import java.util.Objects;

import com.blankj.utilcode.util.GsonUtils;
import io.reactivex.Flowable;

public final class DeleteRecordTask implements ReturnGoodsListener {
    public final ReturnRecordListFragment fragment;

    public final OrderReturnRecordListBean returnRecord;

    public DeleteRecordTask(ReturnRecordListFragment fragment, OrderReturnRecordListBean returnRecord) {
        this.fragment = fragment;
        this.returnRecord = returnRecord;
    }

    @Override
    public final void onConfirm() {
        Objects.requireNonNull(fragment);
        if (returnRecord.getOrderListItemInfos() != null && returnRecord.getOrderListItemInfos().size() > 0) {
            // The cast ties this task to a fragment whose viewModel is an AfterSaleViewModel, as
            // ReturnRecordListFragment's is.
            AfterSaleViewModel viewModel = (AfterSaleViewModel) fragment.viewModel;
            String saleId = returnRecord.getSaleId();
            Objects.requireNonNull(viewModel);
            MutableLiveData data = new MutableLiveData<>();
            ShopRepository repository = viewModel.repository;
            HashMap map = app.util.AppUtils.buildHashMapWithKeyValue(repository, "saleId", saleId);
            Flowable observable = app.util.AppUtils.applySchedulers(repository.shopApi.postGenericRecord(repository.buildJsonBody(GsonUtils.toJson(map))));
            NullStringCallback callback = new NullStringCallback(viewModel, 1, viewModel.self, data);
            observable.subscribe(callback);
            // Adding the callback as a disposable ties the request to the view model. The observer
            // is attached after subscribing; LiveData still delivers the latest value to a newly
            // active observer, so the result is not lost.
            viewModel.addDisposable(callback);
            data.observe(fragment, new DeleteRecordObserver(fragment));
        }
    }
}
