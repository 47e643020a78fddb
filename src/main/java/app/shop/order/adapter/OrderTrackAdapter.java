/*
 * Binds logistics tracking entries into timeline rows. Each row shows the station text and time,
 * picks its dot image from its layout position and hides the connecting line by comparing that
 * position with the data size. Every bind logs the layout, adapter and old positions at debug
 * level.
 */
package app.shop.order.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.order.OrderLogisticsBean;

public class OrderTrackAdapter extends BaseQuickAdapter<OrderLogisticsBean.OrderTrackVosBean, BaseViewHolder> {
    public OrderTrackAdapter() {
        super(R.layout.shop_order_track,null);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderLogisticsBean.OrderTrackVosBean item) {

        int adapterPosition = holder.getLayoutPosition();
        int adapterPosition1 = holder.getAdapterPosition();
        int oldPosition = holder.getOldPosition();
        LogUtils.log(LogUtils.D,"OrderTrackAdapter",
                "LayoutPosition:"+adapterPosition+"||adapterPosition:"+adapterPosition1+"||oldPosition:"+oldPosition);
       // Layout position 1 gets ic_track_checked and any other position gets shop_shape_dots.
       // view_line is hidden when the position equals getData().size(), so with 4 entries it is
       // hidden at position 4.
       holder.setImageResource(R.id.view_dots,adapterPosition==1?R.mipmap.ic_track_checked:R.drawable.shop_shape_dots)
               .setText(R.id.tv_hint,item.getAcceptStation())
               .setText(R.id.tv_time,item.getAcceptTime())
               .setGone(R.id.view_line,adapterPosition == getData().size());
    }
}
