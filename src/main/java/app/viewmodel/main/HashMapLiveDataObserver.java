package app.viewmodel.main;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import java.util.HashMap;

public class HashMapLiveDataObserver extends BaseSubscriber<HashMap<String, String>> {
    public final MutableLiveData resultLiveData;

    /**
     * z goes to BaseSubscriber; each map result is published to the LiveData as it arrives.
     */
    public HashMapLiveDataObserver(MainViewModel mainViewModel, boolean z, MutableLiveData mutableLiveData) {
        super(z);
        this.resultLiveData = mutableLiveData;
    }


    @Override
    public void onData(HashMap<String, String> stringStringHashMap) {
        this.resultLiveData.setValue(stringStringHashMap);
    }
}
