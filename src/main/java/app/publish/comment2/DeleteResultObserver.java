/*
 * On a removal result, drops the row at the fragment's stored position, shows the empty view if no
 * rows remain, and posts DELETE_RESULT with -1.
 */
package app.publish.comment2;

import androidx.lifecycle.Observer;

public final class DeleteResultObserver implements Observer {
    public final CommentListFragment fragment;

    public DeleteResultObserver(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        fragment.adapter.remove(fragment.adapter6.getItem(fragment.position));
        if (fragment.adapter.getData().size() == 0) {
//            评论为空
            fragment.getStatusView().showEmpty();
        }
        //                    评论数量-1
        fragment.postEvent("DELETE_RESULT", -1);
    }
}
