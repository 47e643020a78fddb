/*
 * Sets every received string as the title in the given view model through getTitleLiveData. The
 * flag is handed to the BaseSubscriber constructor.
 */
package app.news.viewmodel;

import app.net.subscriber.BaseSubscriber;

public class ViewModelTitleCallback extends BaseSubscriber<String> {
    public final NewsViewModel viewModel;

    @Override
    public void onData(String s) {
        viewModel.getTitleLiveData().setValue(s);
    }

    public ViewModelTitleCallback(NewsViewModel viewModel, boolean flag) {
        super(flag);
        this.viewModel = viewModel;
    }
}
