/*
 * Subscriber for string results that, before data is handled, sets the publish view model's
 * errorMessage to an empty string through its lazy getter.
 */
package app.news.viewmodel2;

import app.base.BaseViewModel;
import app.net.subscriber.BaseSubscriber;

public class ClearValueCallback extends BaseSubscriber<String> {
    public final PublishViewModel viewModel;

    public ClearValueCallback(PublishViewModel vm, int state, BaseViewModel viewModel) {
        super(state, viewModel);
        this.viewModel = vm;
    }
    @Override
    public void onBeforeData() {
        viewModel.getErrorMessage().setValue("");
    }
}
