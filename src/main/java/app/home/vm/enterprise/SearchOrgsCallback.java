/*
 * Forwards a list of SearchOrgsUnderGroup results into the LiveData supplied at construction.
 */
package app.home.vm.enterprise;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_home.data.pojo.SearchOrgsUnderGroup;

import java.util.List;

public class SearchOrgsCallback extends BaseSubscriber<List<SearchOrgsUnderGroup>> {

    public final MutableLiveData searchOrgsLiveData;

    /**
     * Relies on BaseSubscriber's no-argument constructor, and vm is not stored.
     */
    public SearchOrgsCallback(BrandEnterpriseViewModel vm, MutableLiveData searchOrgsLiveData) {
        super();
        this.searchOrgsLiveData = searchOrgsLiveData;
    }

    @Override
    public void onData(List<SearchOrgsUnderGroup> data) {
        // setValue requires the main thread.
        searchOrgsLiveData.setValue(data);
    }
}
