/*
 * Passes a JoinOrgPageBean into a caller-supplied LiveData for OrgQueryViewModel callers. loading
 * and viewModel go to BaseSubscriber, while vm is dropped.
 */
package app.home.vm.enterprise;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_home.entity.enterprise.JoinOrgPageBean;

public class JoinOrgPageByIdCallback extends BaseSubscriber<JoinOrgPageBean> {

    public final MutableLiveData joinOrgPageByIdLiveData;

    public JoinOrgPageByIdCallback(OrgQueryViewModel vm, int loading, BaseViewModel viewModel, MutableLiveData joinOrgPageByIdLiveData) {
        super(loading, viewModel);
        this.joinOrgPageByIdLiveData = joinOrgPageByIdLiveData;
    }

    @Override
    public void onData(JoinOrgPageBean data) {
        // setValue requires onData to run on the main thread.
        joinOrgPageByIdLiveData.setValue(data);
    }
}
