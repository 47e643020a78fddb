package app.viewmodel.main;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import java.util.HashMap;

public class HashMapLiveDataObserver extends BaseSubscriber<HashMap<String, String>> {
    public final MutableLiveData resultLiveData;

    /**
     * showToast goes to BaseSubscriber; each map result is published to the LiveData as it arrives.
     */
    public HashMapLiveDataObserver(MainViewModel mainViewModel, boolean showToast, MutableLiveData mutableLiveData) {
        super(showToast);
        this.resultLiveData = mutableLiveData;
    }


    @Override
    public void onData(HashMap<String, String> stringStringHashMap) {
        this.resultLiveData.setValue(stringStringHashMap);
    }
}
