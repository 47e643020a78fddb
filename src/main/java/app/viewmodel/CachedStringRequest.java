/*
 * Subscriber that writes each string result into the owning UserViewModel's profileResult. It
 * creates that LiveData first if it is still null, so the value is not lost when no one has
 * requested the field yet.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;
import app.base.BaseViewModel;

public class CachedStringRequest extends BaseSubscriber<String> {
    public final UserViewModel viewModel;

    public CachedStringRequest(UserViewModel viewModel, int mode, BaseViewModel baseViewModel) {
        super(mode, baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public void onData(String s) {
        if (viewModel.profileResult == null) {
            viewModel.profileResult = new MutableLiveData<>();
        }
        viewModel.profileResult.setValue(s);
    }
}
