/*
 * Forwards each emitted public header to the selector's activity; the cast accepts only
 * PublicHeader values, and any other type throws ClassCastException.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.PublicHeader;

public final class PublicHeaderObserver implements Observer {
    public final TradeSelector presenter;

    @Override
    public final void onChanged(Object header) {
        presenter.activity.applyPublicHeader((PublicHeader) header);
    }

    public PublicHeaderObserver(TradeSelector presenter) {
        this.presenter = presenter;
    }
}
