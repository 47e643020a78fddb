/*
 * Delivers a SettleConsultBean result into a caller-supplied LiveData using setValue.
 */
package app.home.vm.enterprise;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_home.data.pojo.SettleConsultBean;

public class SettleConsultCallback extends BaseSubscriber<SettleConsultBean> {

    public final MutableLiveData settleConsultLiveData;

    /**
     * The BrandEnterpriseViewModel argument is dropped after construction. Only the LiveData is
     * kept.
     */
    public SettleConsultCallback(BrandEnterpriseViewModel vm, MutableLiveData settleConsultLiveData) {
        super();
        this.settleConsultLiveData = settleConsultLiveData;
    }

    @Override
    public void onData(SettleConsultBean data) {
        settleConsultLiveData.setValue(data);
    }
}
