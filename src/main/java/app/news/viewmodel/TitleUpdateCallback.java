/*
 * Writes each string result into the view model's title LiveData, which getTitleLiveData creates
 * on first access. The flag goes to BaseSubscriber.
 */
package app.news.viewmodel;

import app.net.subscriber.BaseSubscriber;

public class TitleUpdateCallback extends BaseSubscriber<String> {
    public final NewsViewModel viewModel;

    @Override
    public void onData(String s) {
        viewModel.getTitleLiveData().setValue(s);
    }

    public TitleUpdateCallback(NewsViewModel viewModel, boolean flag) {
        super(flag);
        this.viewModel = viewModel;
    }
}
