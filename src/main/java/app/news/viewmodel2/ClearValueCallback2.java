/*
 * Subscriber that publishes a reply outcome to the CommentViewModel's replyErrorResult: the reply
 * text when data arrives, or the empty string when the reply is empty.
 */
package app.news.viewmodel2;

import app.net.subscriber.BaseSubscriber;

public class ClearValueCallback2 extends BaseSubscriber<String> {

    public final CommentViewModel viewModel;

    public ClearValueCallback2(CommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onEmptyData() {
        viewModel.getReplyErrorResult().setValue("");
    }

    @Override
    public void onData(String result) {
        viewModel.getReplyErrorResult().setValue(result);
    }

}
