/*
 * Pushes an OrgHeadFootBean result into a caller-supplied LiveData. The body matches
 * OrgHeadFootAltCallback, but it is built with a HomeKeywordViewModel.
 */
package app.home.vm;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.OrgHeadFootBean;

public class OrgHeadFootCallback extends BaseSubscriber<OrgHeadFootBean> {

    public final MutableLiveData orgHeadFootLiveData;

    /**
     * The boolean goes to BaseSubscriber, and vm is discarded.
     */
    public OrgHeadFootCallback(HomeKeywordViewModel vm, boolean b, MutableLiveData orgHeadFootLiveData) {
        super(b);
        this.orgHeadFootLiveData = orgHeadFootLiveData;
    }

    @Override
    public void onData(OrgHeadFootBean data) {
        orgHeadFootLiveData.setValue(data);
    }
}
