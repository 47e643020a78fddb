/*
 * Fills the selector's trade list from a loaded list and picks the current trade. It uses the
 * trade name saved in shared preferences, or the localized all-orders entry when none is saved. It
 * then applies the chosen trade's id, saves its name back, refreshes the tabs and posts
 * refresh_enterprise_by_trade with the id. Null or empty lists are ignored.
 */
package app.enterprise.join;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.base.util.AppContextHolder;
import app.util.AppUtils;

import cn.rongcloud.im.R;

import com.garrario.module_home.data.pojo.TradeBean;

import java.util.List;

public final class TradeListLoadObserver implements Observer {
    public final TradeSelector presenter;

    @Override
    public final void onChanged(Object trades) {
        List list = (List) trades;
        if (list != null && list.size() > 0) {
            SharedPreferences prefs = AppContextHolder.getInstance().prefs;
            String tradeId = "";
            String savedTradeName = prefs.getString("enterprise_search_trade", "");
            // trades is cleared before fillTradeList runs; the returned index is then used to read
            // from trades.
            presenter.trades.clear();
            int index;
            if (TextUtils.isEmpty(savedTradeName)) {
                index = presenter.fillTradeList(list, presenter.activity.getString(R.string.order_all));
            } else {
                index = presenter.fillTradeList(list, savedTradeName);
            }
            TradeBean bean = presenter.trades.get(index);
            String name;
            // A null entry leaves the id and name empty, and the empty name is saved, so the next
            // load falls back to the all-orders entry.
            if (bean != null) {
                tradeId = String.valueOf(bean.getId());
                name = bean.getName();
            } else {
                name = "";
            }
            presenter.setTradeId(tradeId);
            AppUtils.putString(AppContextHolder.getInstance().prefs, "enterprise_search_trade", name);
            presenter.activity.refreshTabs(name);
            presenter.selectedTradeIndex = index;
            presenter.activity.postEvent("refresh_enterprise_by_trade", tradeId);
        }
    }

    public TradeListLoadObserver(TradeSelector presenter) {
        this.presenter = presenter;
    }
}
