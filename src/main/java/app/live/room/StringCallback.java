/*
 * Subscriber for string responses; onData takes no action on the result.
 */
package app.live.room;

import app.net.subscriber.BaseSubscriber;

public class StringCallback extends BaseSubscriber<String> {

    public StringCallback(LiveRoomViewModel viewModel) {
    }

    @Override
    public void onData(String content) {
    }

}
