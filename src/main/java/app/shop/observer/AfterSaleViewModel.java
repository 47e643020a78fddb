/*
 * Sends after-sale requests as JSON bodies through ShopRepository and reports completion through a
 * fresh LiveData per call. Both methods keep the same order: build the body, create the
 * subscriber, subscribe, then addDisposable. They return the LiveData immediately. Neither
 * forwards the server's payload; each emits only a marker value from onBeforeData.
 */
package app.shop.observer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.common.JsonUtils;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;
import app.shop.request.ShopRepository;
import com.garrario.module_shop.entity.after_sale.PostAfterSalesParams;

import java.util.HashMap;

public class AfterSaleViewModel extends BaseViewModel<ShopRepository> {
    public AfterSaleViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> submitAfterSale(PostAfterSalesParams bean) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(1, self, true) {
            @Override
            public void onBeforeData() {
                // Observers get "" as the signal, not response data, so any emission should be
                // read as the request having reached that point.
                liveData.setValue("");
            }
        };
        AppUtils.applyDefaultOption(repository.shopApi.addReturnApply(repository.buildJsonBody(JsonUtils.toJsonBody(bean))))
                .subscribe(subscriber);
        addDisposable(subscriber);

        return liveData;
    }

    public MutableLiveData<String> getAfterSaleDetail(String saleId) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        // The params map carries a single saleId entry built by AppUtils with the repository. It
        // is serialised to JSON before being wrapped into a request body.
        HashMap<String, String> params = AppUtils.newHashMapWithEntry(repository, "saleId", saleId);
        String jsonBody = JsonUtils.toJsonBody(params);
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(1, self) {
            @Override
            public void onBeforeData() {
                // This method emits null rather than "", so observers of the two methods cannot
                // share one check for the marker.
                liveData.setValue(null);
            }
        };
        AppUtils.applyDefaultOption(repository.shopApi.cancelReturnApply(repository.buildJsonBody(jsonBody)))
                .subscribe(subscriber);
        addDisposable(subscriber);


        return liveData;
    }
}
