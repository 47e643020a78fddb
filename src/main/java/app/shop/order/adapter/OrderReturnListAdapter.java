/*
 * Binds each return record to a card. convert sets margins, maps saleStatus to the status text,
 * its colour and the btn_cancel label, and writes the store name and a ¥-prefixed return amount.
 * It then shows only the first product of the record as a single row. The constructor registers
 * the same six child click ids as the order list, so the host's child click listener handles the
 * taps.
 */
package app.shop.order.adapter;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import app.shop.sku.ShopUtils;
import com.blankj.utilcode.util.SpanUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopInfosBean;
import com.garrario.module_shop.entity.order.OrderReturnRecordListBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * 退货列表适配
 */
public class OrderReturnListAdapter extends BaseQuickAdapter<OrderReturnRecordListBean, BaseViewHolder> {
    /**
     * Used to resolve the total's colours and to inflate the product row.
     */
    public final Context context;

    public OrderReturnListAdapter(Context context){
        super(R.layout.shop_apapter_order_return_list,null);
        this.context = context;
        addChildClickViewIds(R.id.tv_reason);
        addChildClickViewIds(R.id.btn_cancel);
        addChildClickViewIds(R.id.btn_payment);
        addChildClickViewIds(R.id.shop_order_item_lin);
        addChildClickViewIds(R.id.layout_shop_count);
        addChildClickViewIds(R.id.order_invoice_apply);
    }

    @Override
    public void convert(@NonNull  BaseViewHolder holder, OrderReturnRecordListBean item) {
        LinearLayout orderListLin = holder.getView(R.id.order_list_lin);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) orderListLin.getLayoutParams();
        int adapterPosition = holder.getAdapterPosition();
        // The top margin is 10dp for every position except the last, which gets 0, and the bottom
        // is always 10dp. With 3 items, positions 0 and 1 get a 10dp top and position 2 gets 0.
        lp.topMargin = adapterPosition<getItemCount() - 1 ? DisplayUtils.dpToPx(10) : 0;
        lp.bottomMargin = DisplayUtils.dpToPx(10);
        orderListLin.setLayoutParams(lp);

        TextView tvState = holder.getView(R.id.tv_state);
        // The colour is reset to red on each bind, so a recycled holder that showed black for
        // status 1 does not keep it.
        tvState.setTextColor(getContext().getResources().getColor(R.color.color_D14949));
        // Status 0 offers cancelling the return. Every other status offers deleting the record; 1
        // shows success in black, 2 shows failure and 3 shows cancelled.
        if (item.getSaleStatus() == 0) {
            holder.setText(R.id.btn_cancel, R.string.cancel_return_the_good);
            holder.setText(R.id.tv_state, R.string.return_goods_ing);

        } else {
            holder.setText(R.id.btn_cancel, R.string.delete_record);
            if (item.getSaleStatus() == 1) {
                holder.setText(R.id.tv_state, R.string.return_goods_success);
                tvState.setTextColor(getContext().getResources().getColor(R.color.black));
            } else if (item.getSaleStatus() == 2) {
                holder.setText(R.id.tv_state, R.string.return_goods_fail);
            } else if(item.getSaleStatus() == 3){
                holder.setText(R.id.tv_state, R.string.return_goods_cancel);
            }
        }
        holder.setText(R.id.tv_reason,item.getStoreName());

        TextView tvTotalPrice = holder.getView(R.id.tv_total_price);
        // Each setFontSize and setForegroundColor applies to the segment appended just before it.
        // The ¥ sign gets 12dp and the amount 15dp, both in color_text_333333, and create writes
        // the result into tvTotalPrice.
        SpanUtils builder = SpanUtils.with(tvTotalPrice);
        builder.append("\u00A5");
        builder.setFontSize(12,true);
        builder.setForegroundColor(ContextCompat.getColor(context, R.color.color_text_333333));
        builder.append(item.getReturnAmount());
        builder.setFontSize(15,true);
        builder.setForegroundColor(ContextCompat.getColor(context, R.color.color_text_333333));
        builder.create();

        LinearLayout shopLayout = holder.getView(R.id.layout_shop_count);
        // The rows are cleared before the early return, so a record with no items shows no rows
        // left from an earlier bind.
        shopLayout.removeAllViews();
        // A null or empty item list ends binding here, after the status, name and total have been
        // set.
        if (null == item.getOrderListItemInfos() || item.getOrderListItemInfos().size()<=0)return;
        // Only the first item is shown, even when the record holds several.
        final ShopInfosBean shopBean = item.getOrderListItemInfos().get(0);
        shopLayout.removeAllViews();

        View shopView = LayoutInflater.from(context).inflate(R.layout.shop_shop_layout_card, shopLayout, false);
        RadiusImageView ivShopImg= shopView.findViewById(R.id.iv_shop_img);
        TextView tvShopDescribe = shopView.findViewById(R.id.tv_shop_describe);
        TextView tvShopTemp = shopView.findViewById(R.id.tv_shop_temp);
        TextView tvShopPrice = shopView.findViewById(R.id.tv_shop_price);
        TextView tvOldPrice = shopView.findViewById(R.id.tv_origin_price);
        TextView tvShopAmount = shopView.findViewById(R.id.tv_shop_amount);

        AppUtils.loadImageWithPlaceholder(getContext(),ivShopImg,shopBean.getImage(),R.mipmap.bg_default_new_origin);
        tvShopDescribe.setText(shopBean.getTitle());
        tvShopTemp.setText(ShopUtils.formatSkuSpec(shopBean.getSkuAttr()));
        tvShopAmount.setText("x"+shopBean.getProductQuantity());
        // This follows the same discount rule as the order list, but uses setPriceSize15, which
        // takes no colour argument.
        if(shopBean.getDiscountAmount()>0){
            AppUtils.setStrikePrice(tvOldPrice,shopBean.getPrice());
            AppUtils.setPriceSize15(tvShopPrice,shopBean.getDiscountAfterAmount());
            tvShopPrice.setText("折后价: "+tvShopPrice.getText());
        }else {
            AppUtils.setPriceSize15(tvShopPrice,shopBean.getPrice());
        }
        shopLayout.addView(shopView);
    }



}
