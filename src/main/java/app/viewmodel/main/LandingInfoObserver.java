/*
 * Subscriber that forwards each LandingInfoBean result to the supplied MutableLiveData; error and
 * empty handling stay with BaseSubscriber's no-argument constructor.
 */
package app.viewmodel.main;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import com.garrario.module_base.entity.LandingInfoBean;

public class LandingInfoObserver extends BaseSubscriber<LandingInfoBean> {
    public final MutableLiveData resultLiveData;

    public LandingInfoObserver(MainViewModel mainViewModel, MutableLiveData mutableLiveData) {
        this.resultLiveData = mutableLiveData;
    }


    @Override
    public void onData(LandingInfoBean landingInfoBean) {
        this.resultLiveData.setValue(landingInfoBean);
    }

}
