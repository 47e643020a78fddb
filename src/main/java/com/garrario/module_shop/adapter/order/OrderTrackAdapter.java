/*
 * Binds logistics tracking entries, each showing its station text and time beside a dot and a
 * connecting line.
 */
package com.garrario.module_shop.adapter.order;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_shop.R;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;

import org.jetbrains.annotations.NotNull;

//订单跟踪 适配器
public class OrderTrackAdapter extends BaseQuickAdapter<OrderLogisticsBean.OrderTrackVosBean, BaseViewHolder> {

    private static final String TAG = "OrderTrackAdapter";

    public OrderTrackAdapter() {
        super(R.layout.shop_order_track);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, OrderLogisticsBean.OrderTrackVosBean item) {
        // Both choices use the layout position. Position 1 gets the check icon instead of the
        // plain dot. The line is hidden when the position equals the data size, for example at
        // position 5 with 5 entries.
        int position = holder.getLayoutPosition();

        // Debug log of the three positions the holder reports for this bind.
        LogUtils.dTag(TAG, "LayoutPosition:" + position + "||adapterPosition:" + holder.getAdapterPosition() + "||oldPosition:" + holder.getOldPosition());
        String hint = item.getAcceptStation();
        String time = item.getAcceptTime();
        holder.setImageResource(R.id.view_dots, position == 1 ? R.mipmap.ic_checked : R.drawable.shop_shape_dots)
                .setText(R.id.tv_hint, hint)
                .setText(R.id.tv_time, time)
                .setGone(R.id.view_line, position == getData().size() ? true : false);
    }

}
