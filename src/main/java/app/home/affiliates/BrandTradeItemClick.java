/*
 * Applies a trade picked in the brand popup. It records the index on the trade selector, saves the
 * trade name under enterprise_search_trade with SPUtils, and sets the trade id. It then posts
 * refresh_enterprise_by_trade with that id and refreshes the tabs with the name. Finally it
 * dismisses the popup and highlights the picked row.
 */
package app.home.affiliates;

import app.enterprise.join.TradeSelector;
import app.home.list.CategoryAdapter;

import com.garrario.module_home.activity.enterprise.BrandActivity;
import com.garrario.module_home.data.pojo.TradeBean;

import android.view.View;

public final class BrandTradeItemClick implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final BrandActivity activity;
    public final CategoryAdapter adapter;

    public BrandTradeItemClick(BrandActivity activity, CategoryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int index) {
        TradeSelector selector = activity.tradeSelector;
        // The tapped index is used directly on selector.trades, the same list the adapter was
        // filled with, so the two must stay in the same order.
        TradeBean bean = selector.trades.get(index);
        if (bean != null) {
            selector.selectedTradeIndex = index;
            String name = bean.getName();
            com.blankj.utilcode.util.SPUtils.getInstance().put("enterprise_search_trade", name);
            selector.setTradeId(String.valueOf(bean.getId()));
            String tradeId = String.valueOf(bean.getId());
            selector.activity.postEvent("refresh_enterprise_by_trade", tradeId);
            selector.activity.refreshTabs(bean.getName());
        }
        // Dismissing the popup and highlighting the row also happen for a null trade, but the
        // selection itself does not change.
        activity.popupWindow.dismiss();
        adapter.setSelectedPosition(index);
    }
}
