/*
 * Marks the trade whose id is saved in shared preferences as selected in a loaded list and hands
 * the list to the adapter; when the list fails the isNotEmpty check, it shows the empty state.
 */
package app.enterprise.join;

import androidx.lifecycle.Observer;

import app.base.util.AppContextHolder;
import app.ui.widget.ViewBackgroundHelper;

import com.garrario.module_home.data.pojo.TradeBean;

import java.util.List;

public final class TradeListObserver implements Observer {
	public final JoinOrgState state;

	@Override
	public final void onChanged(Object tradeList) {
		List list = (List) tradeList;
		if (ViewBackgroundHelper.isNotEmpty(list)) {
			state.host.showContent();
			String savedTradeId = AppContextHolder.getInstance().prefs.getString("enterprise_search_trade_id", "");
			// Every item is deselected first; only items whose id text equals the saved id are
			// then selected.
			for (TradeBean bean : (List<TradeBean>) list) {
				bean.setSelected(false);
				if (savedTradeId.equals(String.valueOf(bean.getId()))) {
					state.selectedTradeId = savedTradeId;
					bean.setSelected(true);
				}
			}
			// nothing selected yet: fall back to the first trade
			if ("-1".equals(state.selectedTradeId)) {
				// The list is non-empty here, so index 0 exists. A value set by an earlier
				// emission is kept even when no item in this list matches it.
				state.selectedTradeId = String.valueOf(((TradeBean) list.get(0)).getId());
			}
			state.tradeAdapter.setList(list);
		} else {
			state.host.showEmpty();
		}
	}

	public TradeListObserver(JoinOrgState state) {
		this.state = state;
	}
}
