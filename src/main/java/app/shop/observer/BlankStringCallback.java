/*
 * Emits an empty string into the caller's LiveData from onBeforeData, so observers get a marker
 * but no server payload; state and the view model go to BaseSubscriber.
 */
package app.shop.observer;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

public class BlankStringCallback extends BaseSubscriber<String> {

    private final MutableLiveData result;

    public BlankStringCallback(BadgeViewModel badgeViewModel, int state, BaseViewModel baseViewModel, MutableLiveData result) {
        super(state, baseViewModel);
        this.result=result;
    }

    @Override
    public void onBeforeData() {
        result.setValue("");
    }
}
