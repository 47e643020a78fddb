/*
 * Selects a clicked trade. Only that item is marked selected, and a positive id is saved to shared
 * preferences. The id is then recorded on the shared state and posted on the REFRESH_BRAND event
 * channel, and the host activity is closed.
 */
package app.enterprise.join;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.base.util.AppContextHolder;
import app.util.AppUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_home.data.pojo.TradeBean;

public class TradeItemClickListener implements OnItemClickListener {
    public final JoinOrgState state;

    public TradeItemClickListener(JoinOrgState state) {
        this.state = state;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TradeBean bean = (TradeBean) adapter.getData().get(position);
        for (TradeBean item : state.tradeAdapter.getData()) {
            item.setSelected(false);
        }
        bean.setSelected(true);
        state.tradeAdapter.notifyDataSetChanged();
        // Ids of zero or below are not saved, so the earlier stored id stays, yet they are still
        // recorded and posted as the selection.
        if (bean.getId() > 0L) {
            String tradeId = String.valueOf(bean.getId());
            AppContextHolder holder = AppContextHolder.getInstance();
            String trimmedId = tradeId.replace(" ", "");
            AppUtils.putString(holder.prefs, "enterprise_search_trade_id", trimmedId);
        }
        state.selectedTradeId = String.valueOf(bean.getId());
        LiveEventBus.get("REFRESH_BRAND").post(state.selectedTradeId);
        // Closing the activity ends the picker once the choice has been posted.
        state.host.getActivity().finish();
    }
}
