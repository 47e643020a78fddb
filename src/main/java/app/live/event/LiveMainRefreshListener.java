/*
 * Handles a pull-to-refresh on the live list by starting a reload and ending the refresh indicator
 * straight away.
 */
package app.live.event;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.garrario.module_live.activity.LiveMainListActivity;

public final class LiveMainRefreshListener implements OnRefreshListener {
    public final LiveMainListActivity activity;

    public LiveMainRefreshListener(LiveMainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh() is called as soon as loadData returns.
        activity.loadLiveInfo();
        // The load observer also calls finishRefresh(true) when data arrives; this call ends the
        // indicator before any data is back.
        activity.refreshLayout.finishRefresh();
    }
}
