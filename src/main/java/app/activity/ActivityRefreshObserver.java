package app.activity;

import androidx.lifecycle.Observer;

public final class ActivityRefreshObserver implements Observer {
    public final ActivityListFragment owner;

    public ActivityRefreshObserver(ActivityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityListFragment activityListFragment = this.owner;
        // The same event also reaches the review list, so only a payload equal to this fragment's
        // value reloads it. A null payload throws here.
        if (obj.equals(activityListFragment.value)) {
            // Restarts from the first page before loading.
            activityListFragment.pageIndex = 1;
            activityListFragment.loadActivityList();
        }
    }
}
