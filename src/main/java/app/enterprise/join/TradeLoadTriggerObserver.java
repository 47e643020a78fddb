/*
 * Starts loading the trade list when a true flag arrives and the selector has no trades yet.
 * TradeListLoadObserver receives the result, tied to the selector activity's lifecycle.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

import app.ui.widget.ViewBackgroundHelper;

public final class TradeLoadTriggerObserver implements Observer {
	public final TradeSelector presenter;

	@Override
	public final void onChanged(Object value) {
		// Unboxing throws NullPointerException if a null flag is emitted.
		boolean shouldLoad = (Boolean) value;
		// load the trade list only once
		if (shouldLoad && ViewBackgroundHelper.isEmpty(presenter.trades)) {
			presenter.viewModel.getTrades("1").observe(presenter.activity, new TradeListLoadObserver(presenter));
		}
	}

	public TradeLoadTriggerObserver(TradeSelector presenter) {
		this.presenter = presenter;
	}
}
