/*
 * Makes the tapped trade the only selected one in the presenter's trade list, stores its id as the
 * industry filter, and reloads the brand list.
 */
package app.enterprise.join;

import android.view.View;

import com.garrario.module_home.data.pojo.TradeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class TradeItemClickListener2 implements OnItemClickListener {
    public final TradeListPresenter owner;

    public TradeItemClickListener2(TradeListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TradeBean bean = (TradeBean) adapter.getData().get(position);
        // Clearing every row first leaves exactly one trade selected. A full refresh then redraws
        // all rows, since any of them may have changed.
        for (TradeBean trade : owner.tradeAdapter.getData()) {
            trade.setSelected(false);
        }
        bean.setSelected(true);
        owner.tradeAdapter.notifyDataSetChanged();
        // loadTrades reads bizType, so it is set before the reload.
        owner.bizType = String.valueOf(bean.getId());
        owner.loadTrades();
    }

}
