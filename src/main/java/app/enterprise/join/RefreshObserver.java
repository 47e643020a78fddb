/*
 * Reloads the home data through the presenter with flag true whenever the observed value changes,
 * ignoring the value itself.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

public final class RefreshObserver implements Observer {
    public final HomePresenter owner;

    @Override public final void onChanged(Object o) {
        owner.loadHomeData(true);
    }

    public RefreshObserver(HomePresenter owner) {
        this.owner = owner;
    }
}
