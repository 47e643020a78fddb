/*
 * Hands each integer state to the presenter's onStateChanged along with the fragment's PageState
 * as it stands when the value arrives.
 */
package app.base;

import androidx.lifecycle.Observer;

public final class IntegerStateObserver implements Observer {

    public final BaseMvvmFragment fragment;

    public IntegerStateObserver(BaseMvvmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object state) {
        fragment.presenter.onStateChanged((Integer) state, fragment.PageState);
    }
}
