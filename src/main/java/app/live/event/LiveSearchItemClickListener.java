/*
 * Copies a tapped search history entry into the search input field.
 */
package app.live.event;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.view.View;

import com.garrario.module_live.activity.LiveSearchActivity;

/**
 * The adapter passed to onItemClick is not used; the activity's historyAdapter is read instead.
 */
public final class LiveSearchItemClickListener implements OnItemClickListener {
    public final LiveSearchActivity activity;

    public LiveSearchItemClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry is taken by position from historyAdapter.getData(), so positions must match that
        // list.
        String s = (String) activity.historyAdapter.getData().get(position);
        activity.searchInput.setText(s);
    }
}
