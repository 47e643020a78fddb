/*
 * Pushes an OrgHeadFootBean result into a caller-supplied LiveData. It takes an OrgViewModel where
 * OrgHeadFootCallback takes a HomeKeywordViewModel.
 */
package app.home.vm;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.OrgHeadFootBean;

public class OrgHeadFootAltCallback extends BaseSubscriber<OrgHeadFootBean> {

    public final MutableLiveData orgHeadFootAltLiveData;

    /**
     * b is forwarded to BaseSubscriber, and vm is not stored.
     */
    public OrgHeadFootAltCallback(OrgViewModel vm, boolean b, MutableLiveData orgHeadFootAltLiveData) {
        super(b);
        this.orgHeadFootAltLiveData = orgHeadFootAltLiveData;
    }

    @Override
    public void onData(OrgHeadFootBean data) {
        orgHeadFootAltLiveData.setValue(data);
    }
}
