/*
 * Subscriber that sets each String result on the supplied MutableLiveData, relying on
 * BaseSubscriber's no-argument constructor for everything else.
 */
package app.viewmodel.main;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

public class StringLiveDataObserver extends BaseSubscriber<String> {
    public final MutableLiveData resultLiveData;

    public StringLiveDataObserver(MainViewModel mainViewModel, MutableLiveData mutableLiveData) {
        this.resultLiveData = mutableLiveData;
    }

    @Override
    public void onData(String str) {
        this.resultLiveData.setValue(str);
    }


}
