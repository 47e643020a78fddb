/*
 * Publishes a PublicHeadFootBean to a LiveData. On any Throwable it publishes null after the base
 * error handling, so observers see an explicit null instead of no update.
 */
package app.home.vm;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.PublicHeadFootBean;

public class PublicHeadFootCallback extends BaseSubscriber<PublicHeadFootBean> {

    public final MutableLiveData publicHeadFootLiveData;

    /**
     * b goes to BaseSubscriber, and vm is not kept.
     */
    public PublicHeadFootCallback(HomeKeywordViewModel vm, boolean b, MutableLiveData publicHeadFootLiveData) {
        super(b);
        this.publicHeadFootLiveData = publicHeadFootLiveData;
    }

    @Override
    public void onData(PublicHeadFootBean data) {
        publicHeadFootLiveData.setValue(data);
    }

    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        publicHeadFootLiveData.setValue(null);
    }
}
