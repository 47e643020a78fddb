/*
 * Publishes the like count after a like to the view model's likeCountSecondary. It uses the
 * server's text when present, and otherwise previousCount + 1 computed locally, so 8 gives "9".
 */
package app.news.viewmodel2;

import app.net.subscriber.BaseSubscriber;

public class IncrementLikeCallback extends BaseSubscriber<String> {

    public final CommentViewModel viewModel;
    public final int previousCount;

    public IncrementLikeCallback(CommentViewModel viewModel, int previousCount) {
        this.viewModel = viewModel;
        this.previousCount = previousCount;
    }

    @Override
    public void onEmptyData() {
        viewModel.getLikeCountSecondary().setValue(String.valueOf(previousCount + 1));
    }

    @Override
    public void onData(String result) {
        viewModel.getLikeCountSecondary().setValue(result);
    }
}
