/*
 * Reacts to a new industry id by setting it as the filter and running an empty-keyword search from
 * page 1.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

public class BrandSearchObserver implements Observer<Object> {
    public final BrandFragmentPresenter presenter;

    public BrandSearchObserver(BrandFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object o) {
        String typeId = String.valueOf(o);
        presenter.updateBizType(typeId);
        presenter.postParam.setPageIndex(1);
        presenter.search("");
        // Cleared only after search has read it, so this search still uses the earlier value.
        presenter.pendingReset = false;
    }
}
