/*
 * Reloads the comment list from page one whenever the observed value changes, whatever that value
 * is.
 */
package app.publish.comment2;

import androidx.lifecycle.Observer;

public final class CommentActionObserver implements Observer {
    public final CommentListFragment fragment;

    public CommentActionObserver(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        fragment.onRefresh();
    }
}
