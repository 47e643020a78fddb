/*
 * Runs after a cancel-like request once the new count is in zanNumber. It sets the selected
 * comment's zan flag to "1", stores that count on the comment, redraws the row at the stored
 * position and logs the count.
 */
package app.publish.comment2;

import app.log.Logger2;
import app.util.AppUtils;

import com.garrario.module_publish.entity.comment.CommentBean;

public final class ZanCancelTask implements Runnable {
    public final CommentListFragment fragment;

    public ZanCancelTask(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String zanNumber = fragment.zanNumber;
        CommentBean data = fragment.selectedComment;
        data.setZan("1");
        data.setZanNumber(zanNumber);
        fragment.adapter.notifyItemChanged(fragment.position);
        Logger2.log(AppUtils.stringToBuilder("zanCancel success").append(fragment.zanNumber).toString());
    }
}
