/*
 * Passes each emitted name to refreshTabs on the selector's activity; String.valueOf turns a null
 * emission into the text "null".
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

public final class OrgNameObserver implements Observer {
    public final TradeSelector presenter;

    @Override
    public final void onChanged(Object name) {
        presenter.activity.refreshTabs(String.valueOf(name));
    }

    public OrgNameObserver(TradeSelector presenter) {
        this.presenter = presenter;
    }
}
