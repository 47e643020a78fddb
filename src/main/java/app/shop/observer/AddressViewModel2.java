/*
 * Holds order-related LiveData and starts order actions through ShopRepository's shopApi.
 * loadDetail, loadList, verifyState and loadInfo share one pattern. Each creates a fresh LiveData,
 * wraps an API Flowable with AppUtils.applySchedulers, and subscribes an anonymous BaseSubscriber
 * whose onBeforeData writes a fixed value. Each then registers that subscriber with addDisposable
 * and returns the LiveData at once, before any response arrives. addressList is filled by
 * AddressListObserver, and orderPay is created on demand by getOrderPay.
 */
package app.shop.observer;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import app.shop.request.ShopRepository;
import com.garrario.module_shop.entity.address.AddressListBean;
import com.garrario.module_shop.entity.order.OrderPayBean;
import io.reactivex.Flowable;

import java.util.List;

public class AddressViewModel2 extends BaseViewModel<ShopRepository> {
    /**
     * Stays null until AddressListObserver's first response creates it, so code reading the field
     * directly must check for null first.
     */
    public MutableLiveData<List<AddressListBean>> addressList;
    public  MutableLiveData<OrderPayBean> orderPay;

    public AddressViewModel2(Application application){
        super(application);
    }

    /**
     * Sends id to shopApi.closeOrder. The returned LiveData gets an empty string from onBeforeData
     * rather than the response body, so its value only shows that the hook ran.
     */
    public MutableLiveData<String> loadDetail(String id) {
        MutableLiveData<String> result = new MutableLiveData<>();
        Flowable observable = AppUtils.applySchedulers(repository.shopApi.closeOrder(id));
        BaseSubscriber<String> baseSubscriber = new BaseSubscriber<String>(1, self) {
            @Override
            public void onBeforeData() {
                result.setValue("");
            }
        };
        observable.subscribe(baseSubscriber);
        // addDisposable hands the subscriber to BaseViewModel so the subscription is tracked
        // together with the view model.
        addDisposable(baseSubscriber);
        return result;
    }

    public MutableLiveData<String> loadList(String pageNum){

        MutableLiveData<String> result = new MutableLiveData<>();
        // Sends pageNum to shopApi.confirmDelivery. As in loadDetail, result only ever receives an
        // empty string.
        Flowable observable = AppUtils.applySchedulers(repository.shopApi.confirmDelivery(pageNum));
        BaseSubscriber<String> baseSubscriber = new BaseSubscriber<String>(1, self) {
            @Override
            public void onBeforeData() {
                result.setValue("");
            }
        };
        observable.subscribe(baseSubscriber);
        addDisposable(baseSubscriber);
        return result;
    }

    /**
     * Sends orderNo to shopApi.deleteOrder. result is set to true in onBeforeData, and nothing in
     * this method sets it to false.
     */
    public MutableLiveData<Boolean> verifyState(String orderNo) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        Flowable observable = AppUtils.applySchedulers(repository.shopApi.deleteOrder(orderNo));
        BaseSubscriber<String> baseSubscriber = new BaseSubscriber<String>(1, self) {
            @Override
            public void onBeforeData() {
                result.setValue(true);
            }
        };
        observable.subscribe(baseSubscriber);
        addDisposable(baseSubscriber);
        return result;
    }

    public MutableLiveData<OrderPayBean> getOrderPay(){
        // Created on the first call and returned on every later call, so all callers observe the
        // same instance.
        if (orderPay == null){
            orderPay = new MutableLiveData<>();
        }
        return orderPay;
    }

    public MutableLiveData<String> loadInfo(String orderNo) {
        MutableLiveData<String> result = new MutableLiveData<>();
        // Sends orderNo to shopApi.remindDelivery, and result gets an empty string from
        // onBeforeData.
        Flowable observable = AppUtils.applySchedulers(repository.shopApi.remindDelivery(orderNo));
        BaseSubscriber<String> baseSubscriber = new BaseSubscriber<String>(1, self) {
            @Override
            public void onBeforeData() {
                result.setValue("");
            }
        };
        observable.subscribe(baseSubscriber);
        addDisposable(baseSubscriber);
        return result;
    }




}
