/*
 * Reloads the footprint list through loadFootprints each time the event it observes in
 * FootprintListFragment fires.
 */
package app.footprint.collect;

import androidx.lifecycle.Observer;

public final class FootprintRefreshObserver implements Observer {
    public final FootprintListFragment fragment;

    public FootprintRefreshObserver(FootprintListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object event) {
        fragment.loadFootprints();
    }
}
