package app.live.event;

import a.a.a.a.a.a_2;
import a.a.a.a.a.l.b_2;

import android.view.View;

import com.garrario.module_live.activity.LiveSearchActivity;

public final class LiveSearchItemClickListener implements b_2 {
    public final LiveSearchActivity activity;

    public LiveSearchItemClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(a_2 adapter, View view, int i2) {
        LiveSearchActivity activity = this.activity;
        // The entry is taken by position from historyAdapter.a_5, so positions must match that
        // list.
        String s = activity.historyAdapter.a_5.get(i2);
        activity.etSearch.setText(s);
    }
}
