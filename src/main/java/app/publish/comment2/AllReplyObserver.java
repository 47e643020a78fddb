/*
 * Turns any change of the observed value into an all_reply event carrying TRUE, posted through the
 * fragment; the value itself is ignored.
 */
package app.publish.comment2;

import androidx.lifecycle.Observer;

public final class AllReplyObserver implements Observer {
    public final CommentListFragment fragment;

    public AllReplyObserver(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        fragment.postEvent("all_reply", Boolean.TRUE);
    }
}
