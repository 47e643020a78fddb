/*
 * Subscriber that forwards each received string to the NoveltyViewModel's message LiveData, which
 * getMessage creates on first use.
 */
package app.news.viewmodel2;

import app.net.subscriber.BaseSubscriber;

public class NoveltyTextCallback extends BaseSubscriber<String> {
    public final NoveltyViewModel viewModel;

    public NoveltyTextCallback(NoveltyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onData(String data) {
        viewModel.getMessage().setValue(data);
    }
}
