package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_shop.entity.nearby.StoreTopBean;

/**
 * Forwards the StoreTopBean unchanged into result; both boolean flags go straight to the
 * BaseSubscriber constructor.
 */
public class StoreTopCallback extends BaseSubscriber<StoreTopBean> {

    private final MutableLiveData result;

    public StoreTopCallback(NearbyStoreViewModel nearbyStoreViewModel, int i, BaseViewModel nearbyStoreViewModel1, boolean b, boolean b1, MutableLiveData result) {
        super(i, nearbyStoreViewModel1, b, b1);
        this.result=result;
    }

    @Override
    public void onData(StoreTopBean storeTopBean) {
        result.setValue(storeTopBean);
    }
}
