/*
 * Subscriber that discards every string it receives; its constructor argument is not stored.
 */
package app.news.viewmodel2;

import app.net.subscriber.BaseSubscriber;

public class NoveltyNoopCallback extends BaseSubscriber<String> {
    public NoveltyNoopCallback(NoveltyViewModel viewModel) {
    }

    @Override
    public void onData(String data) {

    }
}
