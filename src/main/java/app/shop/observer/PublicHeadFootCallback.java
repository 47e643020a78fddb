/*
 * Publishes the public head/foot bean, or null after an error, into the caller's LiveData;
 * showToast goes to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import com.garrario.module_base.entity.PublicHeadFootBean;

public class PublicHeadFootCallback extends BaseSubscriber<PublicHeadFootBean> {

    private final MutableLiveData result;

    public PublicHeadFootCallback(HelpViewModel helpViewModel, boolean showToast, MutableLiveData result) {
        super(showToast);
        this.result=result;
    }

    @Override
    public void onError(Throwable throwable) {
        // super.onError runs first, so the base error handling happens before observers receive
        // null.
        super.onError(throwable);
        result.setValue(null);
    }

    @Override
    public void onData(PublicHeadFootBean headFoot) {
        result.setValue(headFoot);
    }
}
