package app.me.callback;

import androidx.lifecycle.Observer;

import com.garrario.module_me.activity.SingleOrgActActivity2;

public final class OrgActObserver implements Observer {
    public final SingleOrgActActivity2 activity;

    public OrgActObserver(SingleOrgActActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        SingleOrgActActivity2 activity = this.activity;
        // deletePosition is read when the result arrives, so it must be set before the delete
        // request emits.
        activity.adapter.removeAt(activity.pageIndex);
        // Shows the empty state once adapter.a_5 has no items left.
        if (activity.adapter.getData().isEmpty()) {
            activity.getStatusView().showEmpty();
        }
    }
}
