/*
 * Fetches invoice history and submits an invoice application. Each method returns a LiveData made
 * for that call, and every outcome is mapped to a value on it. History emits the list, or null
 * when the reply is empty or fails. The application emits true or false, and a failure also shows
 * its message in a toast.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.activity.order.been.OrderDetailApplyBillVo;
import com.garrario.module_shop.entity.order.OrderInvoicebean;
import com.garrario.module_shop.repository.ShopMainRepository;

import java.util.List;

public class OrderInvoiceModel extends AbsViewModel<ShopMainRepository> {


    public OrderInvoiceModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<OrderInvoicebean>> getInvoiceHistory() {
        MutableLiveData<List<OrderInvoicebean>> mutableData = new MutableLiveData<>();

        // Passes false together with the "single_progress" tag and mAbsViewModel.
        RxSubscriber<List<OrderInvoicebean>> observer = new RxSubscriber<List<OrderInvoicebean>>(false, "single_progress",mAbsViewModel) {
            @Override
            protected void onEmpty() {
                super.onEmpty();
                // super.onEmpty runs first; the null then lets observers tell "no history or
                // failed" apart from a list.
                mutableData.setValue(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mutableData.setValue(null);
            }

            @Override
            public void onSuccess(List<OrderInvoicebean> invoiceList) {
                mutableData.setValue(invoiceList);
            }
        };
        addDisposable(mRepository.getInvoiceHistory().subscribeWith(observer));
        return mutableData;

    }

    public MutableLiveData<Boolean> postInvoiceApply(OrderDetailApplyBillVo bean) {
        MutableLiveData<Boolean> mutableData = new MutableLiveData<>();

        RxSubscriber<String> observer = new RxSubscriber<String>(false, "single_progress",mAbsViewModel) {


            @Override
            protected void onEmpty(int code) {
                super.onEmpty(code);
                mutableData.postValue(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error message is shown before false is posted, so the screen does not need
                // to show it again.
                ToastUtils.showShort(e.getMessage());
                mutableData.postValue(false);
            }

            @Override
            public void onJsonException(ApiException errorException) {
                super.onJsonException(errorException);
                // JSON failures follow the same toast-then-false path as other errors.
                ToastUtils.showShort(errorException.getMessage());
                mutableData.postValue(false);
            }

            @Override
            public void onSuccess(String upLoadFileStatusBean) {
                // Every result here uses postValue, so values reach observers on the main thread
                // asynchronously.
                mutableData.postValue(true);
            }
        };
        addDisposable(mRepository.postInvoiceApply(bean).subscribeWith(observer));
        return mutableData;

    }
}
