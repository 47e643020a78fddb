/*
 * Keeps the brand activity's trade list and selection. fillTradeList appends incoming trades to
 * the trades list and picks the selected one, and setTradeId stores a trade id for enterprise
 * search in shared preferences.
 */
package app.enterprise.join;

import app.base.BaseSupportFragment;
import app.home.vm.enterprise.BrandEnterpriseViewModel;
import app.base.util.AppContextHolder;
import app.util.CommonHelper;

import com.garrario.module_home.activity.enterprise.BrandActivity;
import com.garrario.module_home.data.pojo.TradeBean;

import java.util.ArrayList;
import java.util.List;

public class TradeSelector {
    public final BrandActivity activity;
    /**
     * fillTradeList never clears this list, so repeated calls keep appending.
     */
    public final List<TradeBean> trades = new ArrayList<>();
    public BrandEnterpriseViewModel viewModel;
    public int currentIndex;
    public int selectedTradeIndex;
    public BaseSupportFragment[] fragments;

    public TradeSelector(BrandActivity activity) {
        this.activity = activity;
    }

    public final void setTradeId(String content) {
        AppContextHolder cache = AppContextHolder.getInstance();
        // Spaces are stripped first, so " 12 3" is stored as "123".
        String tradeId = content.replace(" ", "");
        CommonHelper.putStringPref(cache.sharedPreferences, "enterprise_search_trade_id", tradeId);
    }

    /**
     * Returns the selected position within trades, not within tradeList, because null entries are
     * skipped: with trades empty, tradeList [A, null, B] and name B, trades becomes [A, B] and 1
     * is returned.
     */
    public final int fillTradeList(List<TradeBean> tradeList, String name) {
        TradeBean trade = null;
        int selected = -1;
        for(int i = 0; i < tradeList.size(); ++i) {
            if ((trade = tradeList.get(i)) == null) {
                continue;
            }

            trade.setSelected(false);
            // Only the first trade with a matching name is selected
            if (name.equals(trade.getName()) && selected == -1) {
                trade.setSelected(true);
                selected = trades.size();
            }

            trades.add(trade);
        }

        // With no match the first element of trades is selected; if trades is still empty, get(0)
        // throws IndexOutOfBoundsException.
        if (selected == -1) {
            trade = trades.get(0);
            trade.setSelected(true);
            selected = 0;
        }

        return selected;
    }
}
