/*
 * Reloads comments from page one only when the event value is TRUE; because the value is unboxed,
 * it must be a non-null Boolean.
 */
package app.publish.comment2;

import androidx.lifecycle.Observer;

public final class RefreshOnTrueObserver implements Observer {
    public final CommentListFragment fragment;

    public RefreshOnTrueObserver(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        if ((Boolean) value) {
            fragment.onRefresh();
        }
    }
}
