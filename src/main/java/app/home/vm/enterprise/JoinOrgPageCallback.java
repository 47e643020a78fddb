/*
 * Delivers a JoinOrgPageBean into a LiveData as JoinOrgPageByIdCallback does, but is built with an
 * EnterpriseViewModel.
 */
package app.home.vm.enterprise;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;

public class JoinOrgPageCallback extends BaseSubscriber<JoinOrgPageBean> {

    public final MutableLiveData joinOrgPageLiveData;

    /**
     * vm is not kept. loading and viewModel configure the base subscriber.
     */
    public JoinOrgPageCallback(EnterpriseViewModel vm, int loading, BaseViewModel viewModel, MutableLiveData joinOrgPageLiveData) {
        super(loading, viewModel);
        this.joinOrgPageLiveData = joinOrgPageLiveData;
    }

    @Override
    public void onData(JoinOrgPageBean data) {
        joinOrgPageLiveData.setValue(data);
    }
}
