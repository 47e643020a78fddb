/*
 * Holds the cart count and submits order previews through ShopRepository. submitSettlement adds
 * the session user id to the params, sends them as a JSON body, and returns a LiveData at once.
 * That LiveData is filled later only on success; a business error shows a toast instead.
 */
package app.shop.observer;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import app.attrs.AppUtils;
import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import app.org.UserSession;
import app.shop.request.ShopRepository;
import com.garrario.module_shop.entity.cart.PostSettlementParams;
import com.garrario.module_shop.entity.order.OrderSettlement;
import io.reactivex.Flowable;

public class SettlementViewModel extends BaseViewModel<ShopRepository> {
    /**
     * Raw and never created here, so something must assign it before CartCountObserver writes to
     * it.
     */
    public MutableLiveData cartCount;

    public SettlementViewModel(Application application) {
        super(application);
    }


    public MutableLiveData<OrderSettlement> submitSettlement(PostSettlementParams params) {
        MutableLiveData<OrderSettlement> result = new MutableLiveData<>();
        // The caller's params object is changed in place, so it keeps the session userId after
        // this call.
        params.setUserId(UserSession.Holder.INSTANCE.userId);
        // params are turned into JSON with GsonUtils, wrapped by buildJsonBody, and sent to
        // submitOrderPreview.
        Flowable observable = app.util.AppUtils.applySchedulers(repository.shopApi.submitOrderPreview(repository.buildJsonBody(GsonUtils.toJson(params))));
       BaseSubscriber<OrderSettlement> settlementBaseSubscriber=new BaseSubscriber<OrderSettlement>(1,self) {
            @Override
            public void onBusinessError(OrderSettlement data, String errMsg) {
                // On a business error the message is shown as a short toast and loading is
                // switched off with updateLoadingState(false, 4). result is not set, so its
                // observers receive nothing.
                Toast.makeText(AppUtils.sAppContext, errMsg, Toast.LENGTH_SHORT).show();
                updateLoadingState(false, 4);
            }

            @Override
            public void onData(OrderSettlement data) {
                result.setValue(data);
            }
        };
        observable.subscribe(settlementBaseSubscriber);
        addDisposable(settlementBaseSubscriber);
        return result;
    }

}
