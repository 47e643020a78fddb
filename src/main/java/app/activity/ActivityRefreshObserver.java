/*
 * Reloads an ActivityListFragment from its first page when a refresh event carries that fragment's
 * value.
 */
package app.activity;

import androidx.lifecycle.Observer;

public final class ActivityRefreshObserver implements Observer {
    public final ActivityListFragment owner;

    public ActivityRefreshObserver(ActivityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object payload) {
        // A payload of "a" reloads only a fragment whose value is "a"; a null payload throws here.
        if (payload.equals(owner.value)) {
            owner.pageIndex = 1;
            owner.loadActivityList();
        }
    }
}
