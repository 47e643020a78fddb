/*
 * Replaces the search history list with each newly emitted keyword list, which the history adapter
 * then shows.
 */
package app.live.event;

import androidx.lifecycle.Observer;

import com.garrario.module_live.activity.LiveSearchActivity;

import java.util.List;

public final class LiveSearchResultObserver implements Observer {
    public final LiveSearchActivity activity;

    public LiveSearchResultObserver(LiveSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object keywords) {
        List list = (List) keywords;
        activity.historyAdapter.setList(list);
    }
}
