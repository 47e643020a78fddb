package app.home.vm.enterprise;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.AffiliatesDistributedBean;

/**
 * Stores an AffiliatesDistributedBean in EnterpriseOrgViewModel.distributedLiveData, creating that
 * LiveData the first time data arrives.
 */
public class DistributedCallback extends BaseSubscriber<AffiliatesDistributedBean> {

    public final EnterpriseOrgViewModel viewModel;

    /**
     * vm is kept as the target. viewModel only goes to BaseSubscriber along with loading.
     */
    public DistributedCallback(EnterpriseOrgViewModel vm, int loading, BaseViewModel viewModel) {
        super(loading, viewModel);
        this.viewModel = vm;
    }

    @Override
    public void onData(AffiliatesDistributedBean data) {
        // The field starts null, so the first delivery creates it. Observers must read the field
        // after that point to see values.
        if (viewModel.distributedLiveData == null) {
            viewModel.distributedLiveData = new MutableLiveData<>();
        }
        viewModel.distributedLiveData.setValue(data);
    }
}
