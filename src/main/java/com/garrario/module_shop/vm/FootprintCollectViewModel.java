/*
 * Keeps the collected-goods list and the removal results in two LiveData fields that are created
 * lazily on first access. Each ViewModel instance therefore shares them across all of its
 * observers and requests. getMyCollectList and removeCollect return nothing, and their results
 * arrive only through getListLiveData and getRemoveLiveData. Each new page or removal overwrites
 * the previous value.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.entity.footprint.FootprintCollectListBean;
import com.garrario.module_shop.repository.ShopMainRepository;

import java.util.List;

public class FootprintCollectViewModel extends AbsViewModel<ShopMainRepository> {
    public FootprintCollectViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<PageRecordList<FootprintCollectListBean>> listLiveData;
    private MutableLiveData<List<FootprintCollectListBean>> removeLiveData;

    public MutableLiveData<PageRecordList<FootprintCollectListBean>> getListLiveData() {
        // Created on first use; callbacks also go through this getter, so the field exists before
        // any setValue.
        if (listLiveData == null) listLiveData = new MutableLiveData<>();
        return listLiveData;
    }


    public void getMyCollectList(int pageNo, long customerUserId) {
        RxSubscriber<PageRecordList<FootprintCollectListBean>> subscriber = new RxSubscriber<PageRecordList<FootprintCollectListBean>>("multiState", mAbsViewModel) {
            @Override
            public void onSuccess(PageRecordList<FootprintCollectListBean> footprintCollectListBeanPageRecordList) {
                getListLiveData().setValue(footprintCollectListBeanPageRecordList);
            }
        };

        addDisposable(mRepository.getMyCollectList(pageNo, customerUserId).subscribeWith(subscriber));
    }


    public MutableLiveData<List<FootprintCollectListBean>> getRemoveLiveData() {
        if (removeLiveData == null) removeLiveData = new MutableLiveData<>();
        return removeLiveData;
    }


    /**
     * goodsId is what the repository deletes; removeList is only echoed back so the screen can
     * drop those rows.
     */
    public void removeCollect(String goodsId, List<FootprintCollectListBean> removeList) {
        RxSubscriber<String> subscriber = new RxSubscriber<String>("single_progress", mAbsViewModel) {
            @Override
            protected void onEmpty() {
                // Empty and non-empty replies both emit removeList, so either outcome counts as a
                // completed removal.
                getRemoveLiveData().setValue(removeList);
            }

            @Override
            public void onSuccess(String s) {
                getRemoveLiveData().setValue(removeList);
            }
        };

        addDisposable(mRepository.deleteCollect(goodsId).subscribeWith(subscriber));
    }
}
