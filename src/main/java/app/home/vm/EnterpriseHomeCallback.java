/*
 * Delivers an EnterpriseHomeBean result into the LiveData given at construction.
 */
package app.home.vm;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.home.EnterpriseHomeBean;

public class EnterpriseHomeCallback extends BaseSubscriber<EnterpriseHomeBean> {

    public final MutableLiveData enterpriseHomeLiveData;

    /**
     * vm is unused. The separate viewModel argument goes to the base class with loading.
     * enterpriseHomeLiveData must be non-null, or onData throws.
     */
    public EnterpriseHomeCallback(HomeKeywordViewModel vm, int loading, BaseViewModel viewModel, MutableLiveData enterpriseHomeLiveData) {
        super(loading, viewModel);
        this.enterpriseHomeLiveData = enterpriseHomeLiveData;
    }

    @Override
    public void onData(EnterpriseHomeBean data) {
        enterpriseHomeLiveData.setValue(data);
    }
}
