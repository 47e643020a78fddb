package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

public class ResetInputCallback extends BaseSubscriber<String> {
    public final ActivityViewModel viewModel ;
    public ResetInputCallback(ActivityViewModel viewModel) {
        // Uses the no-argument base constructor, unlike the other callbacks here.
        super();
        this.viewModel = viewModel;
    }
    @Override
    public void onBeforeData() {
        ActivityViewModel vm = viewModel;
        // Creates the field if absent, then clears the title to empty text.
        if (vm.titleText == null) {
            vm.titleText = new MutableLiveData<>();
        }
        vm.titleText.setValue("");
    }
}
