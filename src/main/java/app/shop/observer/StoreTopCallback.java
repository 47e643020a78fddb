/*
 * Forwards the store top bean into the caller's LiveData. Mode, the view model and the two flags
 * showErrors and showToast pass straight to BaseSubscriber's four-argument constructor, so error
 * display is chosen per instance.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.nearby.StoreTopBean;

public class StoreTopCallback extends BaseSubscriber<StoreTopBean> {

    private final MutableLiveData result;

    public StoreTopCallback(NearbyStoreViewModel nearbyStoreViewModel, int mode, BaseViewModel liveDataHolder, boolean showErrors, boolean showToast, MutableLiveData result) {
        super(mode, liveDataHolder, showErrors, showToast);
        this.result=result;
    }

    @Override
    public void onData(StoreTopBean storeTopBean) {
        result.setValue(storeTopBean);
    }
}
