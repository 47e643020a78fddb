package app.enterprise.join;

import androidx.lifecycle.Observer;

import app.ui.widget.ViewBackgroundHelper;

public final class TradeLoadTriggerObserver implements Observer {
	public final TradeSelector presenter;

	@Override
	public final void onChanged(Object paramObject) {
		// A null emission throws on unboxing. A load starts only on true while tradeList is still
		// empty.
		boolean booleanValue = (Boolean) paramObject;
		// load the trade list only once
		if (booleanValue && ViewBackgroundHelper.isEmpty(presenter.trades)) {
			presenter.viewModel.getTrades("1").observe(presenter.activity, new TradeListLoadObserver(presenter));
		}
	}

	public TradeLoadTriggerObserver(TradeSelector paramTradeSelector) {
		this.presenter = paramTradeSelector;
	}
}
