package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;
import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class ActivityRefreshRequest extends BaseSubscriber<String> {
    public final String host;
    public final MutableLiveData liveData;

    public ActivityRefreshRequest(UserViewModel viewModel, int mode, BaseViewModel baseViewModel, String host, MutableLiveData liveData) {
        super(mode, baseViewModel);
        this.host = host;
        this.liveData = liveData;
    }

    @Override
    public void onBeforeData() {
        // Posts an empty string only for apiUrl, and other hosts post nothing. host must not be
        // null.
        if (host.equals(AppConfig.apiUrl)) {
            liveData.setValue("");
        }
    }
}
