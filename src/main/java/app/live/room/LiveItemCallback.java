/*
 * Stores a loaded live item in LiveDetailViewModel's liveItemLiveData, creating the LiveData on
 * the first result so the screen can observe it afterwards.
 */
package app.live.room;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

import androidx.lifecycle.MutableLiveData;

import com.garrario.module_live.entity.HomeLiveItemBean;

public class LiveItemCallback extends BaseSubscriber<HomeLiveItemBean> {

    public final LiveDetailViewModel viewModel;

    public LiveItemCallback(LiveDetailViewModel viewModel, int pullMode, BaseViewModel baseViewModel) {
        super(pullMode, baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onData(HomeLiveItemBean liveItemBean) {
        // The field starts null, so observers can attach only once this has run.
        if (viewModel.liveItemLiveData == null) {
            viewModel.liveItemLiveData = new MutableLiveData<>();
        }
        viewModel.liveItemLiveData.setValue(liveItemBean);
    }

}
