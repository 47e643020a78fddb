/*
 * Wraps ShopMainRepository's after-sales calls as LiveData for the UI: eligible items, record
 * history, apply info, details, submission and file upload. Each method creates its own
 * MutableLiveData, subscribes an RxSubscriber to the repository observable, hands the subscription
 * to addDisposable and returns immediately. The value is posted once the request succeeds. Nothing
 * is cached, so every call starts a new request and returns a new LiveData that the caller must
 * observe.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.after_sale.AfterSaleApplyInfoBean;
import com.garrario.module_shop.entity.after_sale.AfterSaleApplyListBean;
import com.garrario.module_shop.entity.after_sale.AfterSaleDetailsBean;
import com.garrario.module_shop.entity.after_sale.AfterSaleRecordListBean;
import com.garrario.module_shop.entity.after_sale.PostAfterSalesParams;
import com.garrario.module_shop.repository.ShopMainRepository;

import java.io.File;
import java.util.List;

public class AfterSaleViewModel extends AbsViewModel<ShopMainRepository> {

    public AfterSaleViewModel(@NonNull Application application) {
        super(application);
    }

    //可申请售后列表
    public MutableLiveData<PageRecordList<AfterSaleApplyListBean>> afterSalesApplyList(int page) {
        // page is passed through unchanged, and each response arrives as one PageRecordList. This
        // method keeps no earlier pages, so combining pages is up to the caller.
        MutableLiveData<PageRecordList<AfterSaleApplyListBean>> liveData = new MutableLiveData<>();
        addDisposable(mRepository.afterSalesApplyList(page).subscribeWith(new RxSubscriber<PageRecordList<AfterSaleApplyListBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(PageRecordList<AfterSaleApplyListBean> bean) {
                liveData.setValue(bean);
            }
        }));
        return liveData;
    }

    //售后记录列表
    public MutableLiveData<PageRecordList<AfterSaleRecordListBean>> afterSalesRecordList(int page) {
        // Same paging contract as afterSalesApplyList: one page per call, nothing kept between
        // calls.
        MutableLiveData<PageRecordList<AfterSaleRecordListBean>> liveData = new MutableLiveData<>();
        addDisposable(mRepository.afterSalesRecordList(page).subscribeWith(new RxSubscriber<PageRecordList<AfterSaleRecordListBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(PageRecordList<AfterSaleRecordListBean> bean) {
                liveData.setValue(bean);
            }
        }));
        return liveData;
    }

    //申请售后信息
    public MutableLiveData<AfterSaleApplyInfoBean> applyAfterSalesInfo(String orderItemId) {
        MutableLiveData<AfterSaleApplyInfoBean> liveData = new MutableLiveData<>();
        // No state key or mAbsViewModel is passed here, unlike the list and detail calls. This
        // request goes through the no-argument RxSubscriber instead of the keyed handling those
        // calls use.
        addDisposable(mRepository.applyAfterSalesInfo(orderItemId).subscribeWith(new RxSubscriber<AfterSaleApplyInfoBean>() {
            @Override
            public void onSuccess(AfterSaleApplyInfoBean bean) {
                liveData.setValue(bean);
            }
        }));
        return liveData;
    }

    //售后详情
    public MutableLiveData<AfterSaleDetailsBean> getAfterSalesInfo(String afsSheetItemId) {
        MutableLiveData<AfterSaleDetailsBean> liveData = new MutableLiveData<>();
        // Keyed by afsSheetItemId, an after-sales item, rather than the order item id used by
        // applyAfterSalesInfo.
        addDisposable(mRepository.getAfterSalesInfo(afsSheetItemId).subscribeWith(new RxSubscriber<AfterSaleDetailsBean>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(AfterSaleDetailsBean bean) {
                liveData.setValue(bean);
            }
        }));
        return liveData;
    }

    //提交申请售后
    public MutableLiveData<String> submitAfterSales(PostAfterSalesParams params) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // Also uses the no-argument subscriber. An empty response posts "", so observers still
        // learn that the submission finished.
        addDisposable(mRepository.submitAfterSales(params).subscribeWith(new RxSubscriber<String>() {
            @Override
            protected void onEmpty() {
                liveData.setValue("");
            }

            @Override
            public void onSuccess(String str) {
                liveData.setValue(str);
            }
        }));
        return liveData;
    }

    //上传文件
    public MutableLiveData<List<String>> uploadFileS(List<File> files) {
        MutableLiveData<List<String>> liveData = new MutableLiveData<>();
        // Posts the list of strings the repository returns for the given files, using the same
        // "single_progress" key as the address write calls.
        addDisposable(mRepository.uploadFiles(files).subscribeWith(new RxSubscriber<List<String>>("single_progress", mAbsViewModel) {
            @Override
            public void onSuccess(List<String> list) {
                liveData.setValue(list);
            }
        }));
        return liveData;
    }
}
