/*
 * Any posted value, whatever it is, makes the Me screen reload its system messages.
 */
package app.me.ui;

import androidx.lifecycle.Observer;

public final class RefreshObserver implements Observer {

    public final MeFragment fragment;

    public RefreshObserver(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        this.fragment.loadSystemMessages();
    }
}
