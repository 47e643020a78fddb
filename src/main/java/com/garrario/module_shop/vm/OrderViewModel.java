/*
 * Exposes order actions (cancel, confirm receipt, delete, detail, payment, logistics, reminder,
 * search and invoice check) as LiveData for the UI, and sends every request to the
 * ShopMainRepository held in mRepository. Every method follows one pattern: create a fresh
 * MutableLiveData, subscribe an anonymous RxSubscriber to the repository stream, pass that
 * subscription to addDisposable, and return the LiveData for the caller to observe. Calling a
 * method twice starts two requests with two independent LiveData objects. Outcomes the subscriber
 * does not override cannot reach the local result, so observers must allow for a request that
 * never emits.
 */
package com.garrario.module_shop.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.base.AbsViewModel;
import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.order.OrderListBean;
import com.garrario.module_base.http.ApiException;
import com.garrario.module_base.http.rx.RxSubscriber;
import com.garrario.module_shop.activity.order.been.PayBackBeen;
import com.garrario.module_shop.entity.order.ExpressInfoBean;
import com.garrario.module_shop.entity.order.OrderDetailBean;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;
import com.garrario.module_shop.entity.order.OrderPayBean;
import com.garrario.module_shop.entity.order.PostSubmitParams;
import com.garrario.module_shop.repository.ShopMainRepository;

import java.util.HashMap;

public class OrderViewModel extends AbsViewModel<ShopMainRepository> {

    /**
     * The Application goes to AbsViewModel, the base class that supplies the mRepository and
     * mAbsViewModel fields every request below uses.
     */
    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    //订单取消
    public MutableLiveData<String> cancelOrder(String id) {
        MutableLiveData<String> result = new MutableLiveData<>();
        // subscribeWith returns the same RxSubscriber instance, so the subscriber object itself is
        // what gets registered through addDisposable.
        addDisposable(mRepository.cancelOrder(id)
            .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                @Override
                public void onSuccess(String s) {
                    result.setValue(s);
                }

                // An empty reply still emits an empty string, so observers get a value even
                // without a body; super.onEmpty is not called, so the base empty handling is
                // skipped.
                @Override
                protected void onEmpty() {
                    result.setValue("");
                }
            })
        );
        return result;
    }

    //订单确认收货
    public MutableLiveData<String> confirmOrder(String id) {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.confirmOrder(id)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(String bean) {
                        result.setValue(bean);
                    }

                    // Same empty handling as cancelOrder: emit an empty string and bypass the base
                    // onEmpty.
                    @Override
                    protected void onEmpty() {
                        result.setValue("");
                    }
                })
        );
        return result;
    }

    //订单删除
    public MutableLiveData<String> deleteOrder(String id) {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.deleteOrder(id)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(String str) {
                        result.setValue(str);
                    }

                    // Empty replies emit an empty string and skip the base onEmpty, as in the
                    // other single-action calls.
                    @Override
                    protected void onEmpty() {
                        result.setValue("");
                    }
                })
        );
        return result;
    }

    public MutableLiveData<OrderDetailBean> getOrderDetails(String id) {
        MutableLiveData<OrderDetailBean> result = new MutableLiveData<>();
        addDisposable(mRepository.getOrderDetails(id)
                .subscribeWith(new RxSubscriber<OrderDetailBean>(false, "multiState", mAbsViewModel) {
                    // The empty, error and network-error overrides only delegate to the base
                    // class, so none of these paths writes to result.
                    @Override
                    protected void onEmpty() {
                        super.onEmpty();
                    }

                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        result.setValue(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNetworkError(int errorCode, String message) {
                        super.onNetworkError(errorCode, message);
                    }

                    @Override
                    public void onJsonException(ApiException jsonException) {
                        super.onJsonException(jsonException);
                        // Only an ApiException whose code is exactly 52014 pushes null to
                        // observers; any other code leaves result without a value, so a null here
                        // marks that one case.
                        if (jsonException.getCode() == 52014) {
                            result.setValue(null);
                        }
                    }
                })
        );
        return result;
    }

    public MutableLiveData<OrderPayBean> getOrderPayType(String id) {
        MutableLiveData<OrderPayBean> result = new MutableLiveData<>();
        addDisposable(mRepository.getOrderPayType(id)
                .subscribeWith(new RxSubscriber<OrderPayBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(OrderPayBean orderPayBean) {
                        result.setValue(orderPayBean);
                    }
                })
        );
        return result;
    }

    /**
     * Two logistics lookups take the same id: this one emits an OrderLogisticsBean and
     * getOrderPositionInfoTop an ExpressInfoBean, and both emit only on success.
     */
    public MutableLiveData<OrderLogisticsBean> getOrderPositionInfo(String id) {
        MutableLiveData<OrderLogisticsBean> result = new MutableLiveData<>();
        addDisposable(mRepository.getOrderPositionInfo(id)
                .subscribeWith(new RxSubscriber<OrderLogisticsBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(OrderLogisticsBean orderLogisticsBean) {
                        result.setValue(orderLogisticsBean);
                    }
                })
        );
        return result;
    }

    public MutableLiveData<ExpressInfoBean> getOrderPositionInfoTop(String id) {
        MutableLiveData<ExpressInfoBean> result = new MutableLiveData<>();
        addDisposable(mRepository.getOrderPositionInfoTop(id)
                .subscribeWith(new RxSubscriber<ExpressInfoBean>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(ExpressInfoBean bean) {
                        result.setValue(bean);
                    }
                })
        );
        return result;
    }

    /**
     * 订单支付
     */
    public MutableLiveData<PayBackBeen> postPayOrder(HashMap<String, Object> requestBody) {
        MutableLiveData<PayBackBeen> order = new MutableLiveData<>();
        addDisposable(mRepository.postPayOrder(requestBody)
                .subscribeWith(new RxSubscriber<PayBackBeen>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(PayBackBeen payBackBeen) {
                        order.setValue(payBackBeen);
                    }

                    // An empty payment reply emits null rather than nothing, so an observer must
                    // null-check the PayBackBeen before using it.
                    @Override
                    protected void onEmpty() {
                        order.setValue(null);
                    }
                })
        );
        return order;
    }

    /**
     * 确认下单
     */
    public MutableLiveData<OrderPayBean> postSubmitOrder(PostSubmitParams requestBody) {
        MutableLiveData<OrderPayBean> order = new MutableLiveData<>();
        // Unlike postPayOrder there is no empty override, so an empty submit reply produces no
        // emission at all.
        addDisposable(mRepository.postSubmitOrder(requestBody)
                .subscribeWith(new RxSubscriber<OrderPayBean>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(OrderPayBean payBackBeen) {
                        order.setValue(payBackBeen);
                    }
                })
        );
        return order;
    }

    /**
     * Observers get a three-valued result: true or false from the server body, or null when the
     * reply was empty or the request failed.
     */
    public MutableLiveData<Boolean> queryPayStatus(String id) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        addDisposable(mRepository.queryPayStatus(id)
                .subscribeWith(new RxSubscriber<Boolean>("empty", mAbsViewModel) {
                    @Override
                    protected void onEmpty() {
                        result.setValue(null);
                    }

                    @Override
                    public void onSuccess(Boolean bean) {
                        result.setValue(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base error handling runs first, then null is emitted so the observer
                        // still learns the query ended.
                        super.onError(throwable);
                        result.setValue(null);
                    }
                })
        );
        return result;
    }

    public MutableLiveData<String> remindOrder(String orderId) {
        MutableLiveData<String> result = new MutableLiveData<>();
        addDisposable(mRepository.remindOrder(orderId)
                .subscribeWith(new RxSubscriber<String>("single_progress", mAbsViewModel) {
                    @Override
                    public void onSuccess(String bean) {
                        result.setValue(bean);
                    }

                    // An empty body emits an empty string, matching the other single-action order
                    // calls.
                    @Override
                    protected void onEmpty() {
                        result.setValue("");
                    }
                })
        );
        return result;
    }

    public MutableLiveData<PageRecordList<OrderListBean>> searchList(String orderNo, int pageNum, int pageSize, String pga) {
        MutableLiveData<PageRecordList<OrderListBean>> result = new MutableLiveData<>();
        addDisposable(mRepository.searchList(orderNo, pageNum, pageSize, pga)
                .subscribeWith(new RxSubscriber<PageRecordList<OrderListBean>>("multiState", mAbsViewModel) {
                    @Override
                    public void onSuccess(PageRecordList<OrderListBean> bean) {
                        result.setValue(bean);
                    }
                })
        );
        return result;
    }

    public MutableLiveData<Boolean> verifyInvoice(final String id) {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();

        addDisposable(mRepository.verifyInvoice(id)
                .subscribeWith(new RxSubscriber<String>("multiState", mAbsViewModel, false) {
                    @Override
                    protected void onEmpty(int code) {
                        super.onEmpty(code);
                        if (code == 200) {
                            // postValue may be called off the main thread; several posts before
                            // the main thread runs deliver only the last value.
                            result.postValue(true);
                        }else {
                            result.postValue(false);
                        }
                    }

                    // A non-empty body counts as a failed verification and emits false.
                    @Override
                    public void onSuccess(String bean) {
                        result.postValue(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        result.postValue(false);
                    }

                    @Override
                    public void onJsonException(ApiException jsonException) {
                        super.onJsonException(jsonException);
                        result.postValue(false);
                    }
                })
        );
        return result;
    }


}
