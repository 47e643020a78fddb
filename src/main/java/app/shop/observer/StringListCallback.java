/*
 * Sets a received list of strings on the caller's LiveData with setValue, so delivery must happen
 * on the main thread; it uses BaseSubscriber's no-argument constructor.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

import java.util.List;

public class StringListCallback extends BaseSubscriber<List<String>> {
    private final MutableLiveData result;

    public StringListCallback(HelpViewModel helpViewModel, MutableLiveData result) {
        super();
        this.result=result;
    }

    @Override
    public void onData(List<String> list) {
        result.setValue(list);
    }
}
