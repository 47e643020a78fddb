/*
 * When the like count LiveData emits, stores the new count string in zanNumber and then runs the
 * task left in pendingAction; with no task set, the value is ignored.
 */
package app.publish.comment2;

import androidx.lifecycle.Observer;

public final class PendingActionObserver implements Observer {
    public final CommentListFragment fragment;

    public PendingActionObserver(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        String result = (String) value;
        Runnable pendingAction = fragment.pendingAction;
        if (pendingAction != null) {
            fragment.zanNumber = result;
            pendingAction.run();
        }
    }
}
