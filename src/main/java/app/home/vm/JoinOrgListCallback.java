/*
 * Passes a paged PageRecordList of JoinOrgBean entries, whole and unchanged, into a LiveData.
 * Observers get the entire page object, not just its records.
 */
package app.home.vm;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_base.entity.JoinOrgBean;
import com.garrario.module_base.entity.main.PageRecordList;

public class JoinOrgListCallback extends BaseSubscriber<PageRecordList<JoinOrgBean>> {

    public final MutableLiveData joinOrgListLiveData;

    /**
     * Only loading and viewModel reach BaseSubscriber. The OrgViewModel vm is dropped.
     */
    public JoinOrgListCallback(OrgViewModel vm, int loading, BaseViewModel viewModel, MutableLiveData joinOrgListLiveData) {
        super(loading, viewModel);
        this.joinOrgListLiveData = joinOrgListLiveData;
    }

    @Override
    public void onData(PageRecordList<JoinOrgBean> data) {
        joinOrgListLiveData.setValue(data);
    }
}
