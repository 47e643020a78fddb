/*
 * Loads the user's favourites, either filtered by type or from the public endpoint, and the
 * personal bill, each through CollectRepository. Every call builds a new MutableLiveData,
 * subscribes with an RxSubscriber using the "multiState" tag and mAbsViewModel, registers it via
 * addDisposable, and hands the LiveData back before any result arrives. The subscribers turn some
 * failures into a null value, so observers can end a loading or refresh state instead of waiting.
 */
package com.garrario.module_me.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_me.activity.fragment.bean.MyBillBean;
import com.garrario.module_me.activity.fragment.param.MyBillParam;
import com.garrario.module_me.entity.CollectBean;
import com.garrario.module_me.repository.CollectRepository;

import io.reactivex.disposables.Disposable;

public class CollectViewModel extends AbsViewModel<CollectRepository> {
    public CollectViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取我的收藏
     *
     * @param type     收藏类型
     * @param pageNum 页码
     */
    public MutableLiveData<PageRecordList<CollectBean>> getMeCollect(String type, int pageNum) {
        MutableLiveData<PageRecordList<CollectBean>> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.getMeCollect(type, pageNum)
                .subscribeWith(new RxSubscriber<PageRecordList<CollectBean>>("multiState", mAbsViewModel

                ) {
                                  // A JSON parsing failure is reported as null rather than left
                                  // silent, and the base handling for it is not called. Observers
                                  // must null-check the page before reading its records.
                                  @Override
                                  public void onJsonException(ApiException e) {
                                      mutableLiveData.setValue(null);
                                  }

                                  @Override
                                  public void onSuccess(PageRecordList<CollectBean> result) {
                                      mutableLiveData.setValue(result);
                                  }
                              }
                );
        addDisposable(disposable);
        return mutableLiveData;
    }

    /**
     * 公共获取我的收藏
     *
     * @param pageNum 页码
     */
    public MutableLiveData<PageRecordList<CollectBean>> getMeCollectPub(int pageNum) {
        MutableLiveData<PageRecordList<CollectBean>> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.getMeCollectPub(pageNum)
                .subscribeWith(new RxSubscriber<PageRecordList<CollectBean>>("multiState", mAbsViewModel

                ) {
                                  // Mirrors getMeCollect: a malformed response yields null and a
                                  // good one yields the parsed page. The two methods differ only
                                  // in the repository call and in taking no type filter.
                                  @Override
                                  public void onJsonException(ApiException e) {
                                      mutableLiveData.setValue(null);
                                  }

                                  @Override
                                  public void onSuccess(PageRecordList<CollectBean> result) {
                                      mutableLiveData.setValue(result);
                                  }
                              }
                );
        addDisposable(disposable);
        return mutableLiveData;
    }

    /**
     * 获取个人账单
     *
     * @param param 账单参数
     * @return LiveData
     */
    public MutableLiveData<MyBillBean> getBillList(MyBillParam param) {
        MutableLiveData<MyBillBean> mutableLiveData = new MutableLiveData<>();
        Disposable disposable = mRepository.getBillList(param)
                .subscribeWith(new RxSubscriber<MyBillBean>("multiState", mAbsViewModel) {

                    // Both onEmpty and onError first run the base handling and then post null. For
                    // the bill, an observer therefore sees null for an empty reply and for any
                    // error, and sees the bean only on success.
                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                        mutableLiveData.setValue(null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mutableLiveData.setValue(null);
                    }

                    @Override
                    public void onSuccess(MyBillBean result) {
                        mutableLiveData.setValue(result);
                    }
                });
        addDisposable(disposable);
        return mutableLiveData;
    }
}
