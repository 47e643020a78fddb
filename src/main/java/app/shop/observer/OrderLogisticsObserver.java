/*
 * Delivers an OrderLogisticsBean to the caller's LiveData and suppresses the error toast for code
 * 52014. flags and baseViewModel go to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.http.HttpException;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;

public class OrderLogisticsObserver extends BaseSubscriber<OrderLogisticsBean> {
    public  final MutableLiveData result;
    public OrderLogisticsObserver(AddressViewModel2 addressViewModel, int flags, BaseViewModel baseViewModel, MutableLiveData result) {
        super(flags, baseViewModel);
        this.result=result;
    }

    @Override
    public boolean shouldShowErrorToast(int code) {
        return code!=52014;
    }

    @Override
    public void handleError(HttpException e) {
        // super.handleError is not called, so this check is the only error handling here. 52014
        // sets result to null, and any other code leaves result untouched.
        if(52014==e.code){
            result.setValue(null);
        }
    }

    @Override
    public void onData(OrderLogisticsBean data) {
            result.setValue(data);
    }
}
