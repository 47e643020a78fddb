package app.enterprise.join;

import androidx.lifecycle.Observer;

import app.ui.widget.ViewBackgroundHelper;

import java.util.List;

/**
 * Shows a received trade list in the presenter's adapter and restores the selection; when the list
 * fails the isNotEmpty check, it shows the empty state instead.
 */
public final class OrgListObserver implements Observer {
	public final TradeListPresenter presenter;

	@Override
	public final void onChanged(Object trades) {
		List list = (List) trades;
		if (ViewBackgroundHelper.isNotEmpty(list)) {
			presenter.view.showContent();
			presenter.tradeAdapter.setList(list);
			// Called after setList, once the adapter holds the new list.
			presenter.updateSelection();
		} else {
			presenter.view.showEmpty();
		}
	}

	public OrgListObserver(TradeListPresenter presenter) {
		this.presenter = presenter;
	}
}
