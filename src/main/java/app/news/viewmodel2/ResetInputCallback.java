/*
 * Subscriber that, before data is handled, creates ActivityViewModel.titleText if it is missing
 * and sets it to an empty string. It uses BaseSubscriber's no-argument constructor, so it passes
 * no state and no owner.
 */
package app.news.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.net.subscriber.BaseSubscriber;

public class ResetInputCallback extends BaseSubscriber<String> {
    public final ActivityViewModel viewModel ;
    public ResetInputCallback(ActivityViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
    @Override
    public void onBeforeData() {
        if (viewModel.titleText == null) {
            viewModel.titleText = new MutableLiveData<>();
        }
        viewModel.titleText.setValue("");
    }
}
