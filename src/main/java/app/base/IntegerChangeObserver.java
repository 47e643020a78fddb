/*
 * Hands each integer state to the page's statusHelper along with initialPage, read when the value
 * arrives rather than at registration.
 */
package app.base;

import androidx.lifecycle.Observer;

public final class IntegerChangeObserver implements Observer {

    public final BaseMvpFragment page;

    public IntegerChangeObserver(BaseMvpFragment page) {
        this.page = page;
    }

    @Override
    public final void onChanged(Object s) {
        page.statusHelper.onStateChanged((Integer) s, page.initialPage);
    }
}
