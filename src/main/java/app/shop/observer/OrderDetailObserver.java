/*
 * Delivers an OrderDetailBean to the caller's LiveData, and treats error code 52014 specially.
 * flags, baseViewModel and both toast flags go to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.order.OrderDetailBean;

public class OrderDetailObserver extends BaseSubscriber<OrderDetailBean> {
    public final MutableLiveData result;
    public OrderDetailObserver( AddressViewModel2 addressViewModel, int flags, BaseViewModel baseViewModel, boolean showErrorToast, boolean showToast, MutableLiveData result) {
        super(flags, baseViewModel, showErrorToast, showToast);
        this.result=result;
    }

    @Override
    public boolean shouldShowErrorToast(int code) {
        return code!=52014;
    }

    @Override
    public void handleError(HttpException e) {
        super.handleError(e);
        // Only for 52014 is result set to null, after the base handling, so observers get an
        // explicit empty value. Other codes leave result unchanged.
        if(52014==e.code){
            result.setValue(null);
        }
    }

    @Override
    public void onData(OrderDetailBean data) {
        result.setValue(data);
    }
}
