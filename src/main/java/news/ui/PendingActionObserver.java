/*
 * Observes the view model's title LiveData. For each value it stores the string in pendingValue
 * and runs the fragment's pendingAction. It does nothing while no action is queued, and the action
 * stays set after it runs.
 */
package news.ui;

import androidx.lifecycle.Observer;

public final class PendingActionObserver implements Observer {
    public final NewsListFragment fragment;

    public PendingActionObserver(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        String title = (String) t;
        if (null != fragment.pendingAction) {
            fragment.pendingValue = title;
            fragment.pendingAction.run();
        }

    }
}
