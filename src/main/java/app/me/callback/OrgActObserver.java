package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_me.activity.SingleOrgActActivity2;

public final class OrgActObserver implements Observer {
    public final SingleOrgActActivity2 activity;
    public final int position;

    public OrgActObserver(SingleOrgActActivity2 activity) {
        this.activity = activity;
        this.position = activity.pageIndex;
    }

    @Override
    public final void onChanged(Object o) {
        // The row is the one clicked when the delete was requested, so a later click does not
        // change which row is removed.
        activity.adapter.removeAt(position);
        // Shows the empty state once adapter.getData() has no items left.
        if (activity.adapter.getData().isEmpty()) {
            activity.getStatusView().showEmpty();
        }
    }
}
