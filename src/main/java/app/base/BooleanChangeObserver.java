/*
 * Forwards each boolean the LiveData emits to the page's statusHelper.showLoading; a null value
 * fails when unboxed.
 */
package app.base;

import androidx.lifecycle.Observer;

public final class BooleanChangeObserver implements Observer {

    public final BaseMvpFragment page;

    public BooleanChangeObserver(BaseMvpFragment page) {
        this.page = page;
    }

    @Override
    public final void onChanged(Object s) {
        page.statusHelper.showLoading((Boolean) s);
    }
}
