/*
 * Subscriber that publishes each page of join-organization records to the given LiveData. The mode
 * and BaseViewModel are handed to BaseSubscriber.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_me.entity.enterprise.JoinOrgBean;

public class JoinOrgRequest extends BaseSubscriber<PageRecordList<JoinOrgBean>> {
    public final MutableLiveData liveData;

    public JoinOrgRequest(FeatureViewModel viewModel, int mode, BaseViewModel baseViewModel, MutableLiveData liveData) {
        super(mode, baseViewModel);
        this.liveData = liveData;
    }

    @Override
    public void onData(PageRecordList<JoinOrgBean> joinOrgBeanPageRecordList) {
        // setValue is main-thread-only in LiveData, so the request stream must deliver results on
        // that thread.
        liveData.setValue(joinOrgBeanPageRecordList);
    }
}
