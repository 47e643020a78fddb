package app.live.event;

import a.k0.a.a.h.b_2;

import a.k0.a.a.d.i_2;

import com.garrario.module_live.activity.LiveMainListActivity;

public final class LiveMainRefreshListener implements b_2 {
    public final LiveMainListActivity activity;

    public LiveMainRefreshListener(LiveMainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void n(i_2 refreshLayout) {
        LiveMainListActivity activity = this.activity;
        // k() is called as soon as loadData returns.
        activity.loadData();
        activity.refreshLayout.k();
    }
}
