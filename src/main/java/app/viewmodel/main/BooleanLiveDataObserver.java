/*
 * Subscriber that sets each Boolean result on the supplied MutableLiveData; the int and
 * BaseViewModel arguments go unchanged to BaseSubscriber's constructor.
 */
package app.viewmodel.main;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

public class BooleanLiveDataObserver extends BaseSubscriber<Boolean> {
    public final MutableLiveData resultLiveData;

    public BooleanLiveDataObserver(UserBaseViewModel userBaseViewModel, int i, BaseViewModel baseViewModel, MutableLiveData mutableLiveData) {
        super(i, baseViewModel);
        this.resultLiveData = mutableLiveData;
    }

    @Override 
    public void onData(Boolean bool) {
        this.resultLiveData.setValue(bool);
    }

}
