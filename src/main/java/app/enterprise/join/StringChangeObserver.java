/*
 * Observer whose handler takes no action on any change; it only holds the presenter passed in.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

public final class StringChangeObserver implements Observer {
    public final HomePresenter owner;

    @Override public final void onChanged(Object o) {
        // The new value is not used.
    }

    public StringChangeObserver(HomePresenter owner) {
        this.owner = owner;
    }
}
