/*
 * Deletes a reply when the dialog is confirmed, calling the view model's repository directly
 * rather than a view model method. It builds the removal URL on the view model's API host and
 * submits the comment id and reply id. It subscribes a ClearValueCallback2 to the scheduled
 * Flowable and hands it to the view model, then sets ReplyRemoveRunnable as the pending action.
 * Because that runnable reads selectedPosition only when it runs, selectedPosition must still
 * point at the deleted reply until then.
 */
package app.publish.comment.listener;

import app.dialog.ConfirmListener;
import app.publish.remote.ActivityRepository;
import app.news.viewmodel2.ClearValueCallback2;
import app.news.viewmodel2.CommentViewModel;
import app.util.outline.generated.OutlineSupport;

import com.garrario.module_publish.activity.AllReplyActivity;

import io.reactivex.Flowable;

import java.util.HashMap;

public final class ReplyRemoveCallback implements ConfirmListener {
    public final AllReplyActivity activity;
    public final String commentId;
    public final String replyId;
    public ReplyRemoveCallback(AllReplyActivity activity, String commentId, String replyId) {
        this.activity = activity;
        this.commentId = commentId;
        this.replyId = replyId;
    }
    @Override
    public void onConfirm() {
        CommentViewModel viewModel = activity.viewModel;
        String host = viewModel.getApiPath();
        // The endpoint path depends on which channel the view model is bound to
        String url = viewModel.isCustomApiPath() ? OutlineSupport.concat(host, "/yzn/api/v2/cms/comment/removeUserCommentReply")
                : OutlineSupport.concat(host, "/pd/api/v2/cms/userComment/removeUserCommentReply");
        ActivityRepository repository = viewModel.repository;
        // The server receives the reply id under the key "id", next to its parent "commentId".
        HashMap<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("id", replyId);
        Flowable observable = OutlineSupport.applySchedulers(repository.api.submitData(url, params));
        ClearValueCallback2 observer = new ClearValueCallback2(viewModel);
        // Subscribing starts the request; the same observer is then passed to addDisposable, which
        // ties the subscription to the view model.
        observable.subscribe(observer);
        viewModel.addDisposable(observer);
        activity.pendingAction = new ReplyRemoveRunnable(activity);
    }
}
