package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_me.activity.SingleOrgActActivity2;

/**
 * Same handling as OrgActObserver: deletePosition is read at emit time, then empty state if
 * adapter.a_5 is empty.
 */
public final class OrgActRefreshObserver implements Observer {
    public final SingleOrgActActivity2 activity;

    public OrgActRefreshObserver(SingleOrgActActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        SingleOrgActActivity2 activity = this.activity;
        activity.adapter.removeAt(activity.pageIndex);
        if (activity.adapter.getData().isEmpty()) {
            activity.getStatusView().showEmpty();
        }
    }
}
