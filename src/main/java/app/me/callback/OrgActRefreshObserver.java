package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_me.activity.SingleOrgActActivity2;

/**
 * Same handling as OrgActObserver: the row clicked when the delete was requested is removed,
 * then empty state if adapter.getData() is empty.
 */
public final class OrgActRefreshObserver implements Observer {
    public final SingleOrgActActivity2 activity;
    public final int position;

    public OrgActRefreshObserver(SingleOrgActActivity2 activity) {
        this.activity = activity;
        this.position = activity.pageIndex;
    }

    @Override
    public final void onChanged(Object o) {
        activity.adapter.removeAt(position);
        if (activity.adapter.getData().isEmpty()) {
            activity.getStatusView().showEmpty();
        }
    }
}
