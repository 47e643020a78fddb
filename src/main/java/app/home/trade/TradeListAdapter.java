/*
 * Adapter for the industry list. It binds each TradeBean's name into the row's text view and
 * registers that view for child clicks.
 */
package app.home.trade;

import android.widget.TextView;

import cn.rongcloud.im.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_home.data.pojo.TradeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TradeListAdapter extends BaseQuickAdapter<TradeBean, BaseViewHolder> {
    public TradeListAdapter(TradeDialogArgs args) {
        super(R.layout.base_bottom_dialog_list_item, null);
        // TradeDialog listens for child clicks on this view to receive a pick.
        addChildClickViewIds(io.rong.sight.R.id.tv_content);
    }

    @Override
    public void convert(BaseViewHolder holder, TradeBean item) {
        TradeBean dic = item;
        ((TextView) holder.getView(io.rong.sight.R.id.tv_content)).setText(dic.getName().replaceAll(" ", "  "));
    }
}
