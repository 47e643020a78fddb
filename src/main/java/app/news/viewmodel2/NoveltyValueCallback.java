/*
 * Subscriber that sets each received string on the NoveltyViewModel's message LiveData through
 * getMessage; the boolean flag goes straight to BaseSubscriber's constructor.
 */
package app.news.viewmodel2;

import app.net.subscriber.BaseSubscriber;

public class NoveltyValueCallback extends BaseSubscriber<String> {
    public final NoveltyViewModel viewModel;

    public NoveltyValueCallback(NoveltyViewModel viewModel, boolean showLoadedErrorMessage) {
        super(showLoadedErrorMessage);
        this.viewModel = viewModel;
    }

    @Override
    public void onData(String data) {
        viewModel.getMessage().setValue(data);
    }

}
