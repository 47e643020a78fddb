/*
 * Delivers a BrandAppBarBean list into a caller-supplied LiveData.
 */
package app.home.vm.enterprise;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_home.data.pojo.BrandAppBarBean;

import java.util.List;

public class BrandAppBarCallback extends BaseSubscriber<List<BrandAppBarBean>> {

    public final MutableLiveData brandAppBarLiveData;

    /**
     * The boolean goes to BaseSubscriber. The BrandEnterpriseViewModel vm is not stored.
     */
    public BrandAppBarCallback(BrandEnterpriseViewModel vm, boolean b, MutableLiveData brandAppBarLiveData) {
        super(b);
        this.brandAppBarLiveData = brandAppBarLiveData;
    }


    @Override
    public void onData(List<BrandAppBarBean> data) {
        // setValue requires delivery on the main thread.
        brandAppBarLiveData.setValue(data);
    }
}
