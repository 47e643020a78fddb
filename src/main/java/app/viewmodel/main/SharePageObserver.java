/*
 * Subscriber that publishes a SharePageBean to LiveData, and null after the request fails.
 */
package app.viewmodel.main;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.SharePageBean;

public class SharePageObserver extends BaseSubscriber<SharePageBean> {
    public final MutableLiveData resultLiveData;

    public SharePageObserver(MainViewModel mainViewModel, boolean showToast, MutableLiveData mutableLiveData) {
        super(showToast);
        this.resultLiveData = mutableLiveData;
    }

    @Override 
    public void onError(Throwable th) {
        // Base error handling runs first; the null that follows is how observers learn the request
        // failed.
        super.onError(th);
        this.resultLiveData.setValue(null);
    }

    @Override 
    public void onData(SharePageBean sharePageBean) {
        this.resultLiveData.setValue(sharePageBean);
    }

}
