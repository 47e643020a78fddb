/*
 * Receives a list of AdvertBean results from the BaseSubscriber pipeline and puts each delivered
 * list into the LiveData given at construction.
 */
package app.home.vm;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.advert.AdvertBean;

import java.util.List;

public class AdvertListCallback extends BaseSubscriber<List<AdvertBean>> {

    public final MutableLiveData advertListLiveData;

    /**
     * The vm argument is not kept. Only the LiveData is stored.
     */
    public AdvertListCallback(ConsultViewModel vm, MutableLiveData advertListLiveData) {
        super();
        this.advertListLiveData = advertListLiveData;
    }

    @Override
    public void onData(List<AdvertBean> data) {
        // setValue is the main-thread-only LiveData setter, so onData must already run on the main
        // thread.
        advertListLiveData.setValue(data);
    }
}
