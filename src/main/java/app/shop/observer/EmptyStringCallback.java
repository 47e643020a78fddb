/*
 * Signals a String request by setting "" on the caller's LiveData in onBeforeData. The response
 * value itself is never forwarded, and mode and the view model go unchanged to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

public class EmptyStringCallback extends BaseSubscriber<String> {

    private final MutableLiveData result;

    public EmptyStringCallback(BadgeViewModel badgeViewModel, int mode, BaseViewModel baseViewModel, MutableLiveData result) {
        super(mode, baseViewModel);
        this.result=result;
    }

    @Override
    public void onBeforeData() {
        result.setValue("");
    }
}
