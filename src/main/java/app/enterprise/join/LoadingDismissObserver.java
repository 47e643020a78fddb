/*
 * Closes the presenter view's loading dialog on every emission and ignores the emitted value, so
 * any LiveData that signals completion can drive it.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

public final class LoadingDismissObserver implements Observer {
    public final BrandFragmentPresenter presenter;

    @Override
    public final void onChanged(Object value) {
        presenter.view.dismissLoadingDialog();
    }

    public LoadingDismissObserver(BrandFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
