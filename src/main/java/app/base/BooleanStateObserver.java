/*
 * Passes each boolean the observed LiveData emits to the fragment presenter's showLoading; a null
 * value fails when unboxed.
 */
package app.base;

import androidx.lifecycle.Observer;

public final class BooleanStateObserver implements Observer {

    public final BaseMvvmFragment fragment;

    public BooleanStateObserver(BaseMvvmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object isShow) {
        fragment.presenter.showLoading((Boolean) isShow);
    }
}
