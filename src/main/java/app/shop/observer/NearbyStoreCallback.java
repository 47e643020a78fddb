package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;
import com.garrario.module_base.entity.NearbyStoreBean;

import java.util.List;

/**
 * Forwards the nearby-store list into result as received; its elements are not checked, so the
 * response must really hold NearbyStoreBean elements.
 */
public class NearbyStoreCallback extends BaseSubscriber<List<NearbyStoreBean>> {
    private final MutableLiveData result;

    public NearbyStoreCallback(NearbyStoreViewModel nearbyStoreViewModel, int mode, BaseViewModel liveDataHolder, MutableLiveData result) {
        super(mode, liveDataHolder);
        this.result=result;
    }

    @Override
    public void onData(List<NearbyStoreBean> list) {
        result.setValue(list);
    }
}
