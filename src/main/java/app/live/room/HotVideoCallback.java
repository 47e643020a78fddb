/*
 * Delivers one loaded hot video into the LiveData the caller supplied, so the caller's observers
 * receive it; pull mode and the base view model go to BaseSubscriber.
 */
package app.live.room;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_live.entity.HotVideoBean;

public class HotVideoCallback extends BaseSubscriber<HotVideoBean> {

    public final MutableLiveData liveData;

    public HotVideoCallback(LiveDetailViewModel viewModel, int pullMode, BaseViewModel baseViewModel, MutableLiveData liveData) {
        super(pullMode, baseViewModel);
        this.liveData = liveData;
    }

    @Override
    public void onData(HotVideoBean hotVideoBean) {
        // LiveData.setValue requires the main thread, so the request must deliver its result here
        // on it.
        liveData.setValue(hotVideoBean);
    }

}
