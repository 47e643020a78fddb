/*
 * Binds each order to a card in a RecyclerView list. convert sets the card's margins and picks the
 * status text, status colour and the two button labels from the order status. It then shows or
 * hides the invoice button and rebuilds the product rows inside layout_shop_count from one of the
 * order's two item lists. The constructor registers six child view ids, so taps on the store name,
 * both buttons, the expand row, the product area and the invoice button go to the adapter's child
 * click listener.
 */
package app.shop.order.adapter;

import app.attrs.AppUtils;
import app.ui.widget.DisplayUtils;
import app.ui.widget.ViewBackgroundHelper;
import app.shop.sku.ShopUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_base.entity.ShopInfosBean;
import com.garrario.module_base.entity.order.OrderListBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    /**
     * Used by getColor2 and to inflate product rows; the rest of convert reads strings and colours
     * through the base adapter's getContext().
     */
    public final Context context;

    public OrderListAdapter(Context context){
        // The adapter starts with no data; this layout is inflated once per holder.
        super(R.layout.shop_apapter_order_list,null);
        this.context = context;
        // Clicks on each id registered here are passed to the child click listener, so the host
        // can tell the store name, buttons, expand row, product area and invoice button apart.
        addChildClickViewIds(R.id.tv_reason);
        addChildClickViewIds(R.id.btn_cancel);
        addChildClickViewIds(R.id.btn_payment);
        addChildClickViewIds(R.id.shop_order_item_lin);
        addChildClickViewIds(R.id.layout_shop_count);
        addChildClickViewIds(R.id.order_invoice_apply);
    }
    
    /**
     * Resolves a colour resource against the constructor's context; used for each product price.
     */
    public final int getColor2(int res){
        return ContextCompat.getColor(context, res);
    }

    @Override
    public void convert(@NonNull  BaseViewHolder holder, OrderListBean item) {
        LinearLayout orderListLin = holder.getView(R.id.order_list_lin);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) orderListLin.getLayoutParams();

        // Holders are recycled, so both margins are set again on every bind. Every card gets a
        // 10dp top margin, and only the last position keeps a 10dp bottom margin; with 5 items,
        // positions 0 to 3 get a bottom of 0 and position 4 gets 10dp.
        lp.topMargin= DisplayUtils.dpToPx(10);
        int adapterPosition = holder.getAdapterPosition();
        int itemCount = getItemCount();
        lp.bottomMargin = DisplayUtils.dpToPx(10);
        if ((adapterPosition<itemCount-1)){
            lp.bottomMargin = 0;
        }
        orderListLin.setLayoutParams(lp);
        // Both labels start empty, so any status the switch leaves without a label has that button
        // hidden by the setGone calls below; a status outside 0 to 4 also gets an empty status
        // text.
        String state;
        String btnCancelText="";
        String btnPaymentText="";
        // Statuses 0, 1 and 2 turn the status text color_D14949; statuses 3 and 4 and any unknown
        // status keep it black.
        int colorRed = getContext().getResources().getColor(R.color.black);
        // The btn_cancel slot carries the main action for every status: cancel, remind shipment,
        // view logistics or delete. btn_payment gets a label only for status 0 (pay now) and
        // status 2 (confirm receipt).
        switch (item.getOrderStatus()){
            case 0:
                state= getContext().getString(R.string.order_wait_to_pay);
                btnPaymentText=getContext().getString(R.string.order_pay_right_now);
                btnCancelText=getContext().getString(R.string.cancel_order);
                    colorRed = getContext().getResources().getColor(R.color.color_D14949);
                break;
            case 1:
                state= getContext().getString(R.string.order_wait_to_send_product);
                btnCancelText=getContext().getString(R.string.order_remind_send_goods);
                colorRed = getContext().getResources().getColor(R.color.color_D14949);
                break;
            case 2:
                state= getContext().getString(R.string.order_wait_receive_product);
                btnPaymentText=getContext().getString(R.string.order_ensure_receive_goods);
                btnCancelText=getContext().getString(R.string.order_check_logistics);
                colorRed = getContext().getResources().getColor(R.color.color_D14949);
                break;
            case 3:
                state= getContext().getString(R.string.order_already_complete);
                btnCancelText=getContext().getString(R.string.order_delete_order);
                break;
            case 4:
                state= getContext().getString(R.string.order_already_close);
                btnCancelText=getContext().getString(R.string.order_delete_order);
                break;
            default:
                state="";
                break;
        }
        int type = item.getBillStatus(); //申请发票状态 0：可申请发票
        TextView tvApply = holder.getView(R.id.order_invoice_apply); //状态: 1  待发货：可申请发票,  2  待收货：可申请发票   3 已完成： 可申请发票
        tvApply.setText(R.string.order_apply_invoice);
        // The invoice button shows only for status 1, 2 or 3 together with billStatus 0; for
        // example, status 2 with billStatus 1 hides it.
        tvApply.setVisibility((item.getOrderStatus()==1||item.getOrderStatus()==2||item.getOrderStatus()==3)&&(type==0)?View.VISIBLE : View.GONE);
        // This list is used only for its size, to decide whether the expand row is needed.
        List<ShopInfosBean> shopInfos = item.getOrderListItemInfos();
        TextView tvState = holder.getView(R.id.tv_state);
        tvState.setTextColor(colorRed);
        ImageView tvImg=holder.getView(R.id.tv_expand_image);
        // A true isExpand gives ic_arrow_down with expansion_see_more, and a false one gives
        // ic_arrow_top with pack_up; the label below follows the same flag.
        tvImg.setImageResource(item.isExpand()?R.mipmap.ic_arrow_down:R.mipmap.ic_arrow_top);
        holder.setText(R.id.tv_expand_text,item.isExpand()?R.string.expansion_see_more:R.string.pack_up)
                .setText(R.id.btn_cancel,btnCancelText)
                .setText(R.id.btn_payment,btnPaymentText)
                .setText(R.id.tv_reason,item.getStoreName().length()>13? item.getStoreName().substring(0,13)+"...":item.getStoreName())
                .setText(R.id.tv_state,state)
                .setText(R.id.tv_shop_count,getContext().getString(R.string.text_total_count_formatter, item.getTotal()))
                .setGone(R.id.shop_order_item_lin,shopInfos.size()<=3)
                .setGone(R.id.btn_cancel,TextUtils.isEmpty(btnCancelText))
                .setGone(R.id.btn_payment,TextUtils.isEmpty(btnPaymentText));
        LinearLayout shopLayout = holder.getView(R.id.layout_shop_count);
        List<ShopInfosBean> shopInfosBeans;
        // A true isExpand takes the rows from getCollapseListItemInfo, and a false one takes them
        // from getOrderListItemInfos.
        if (item.isExpand()){
            shopInfosBeans = item.getCollapseListItemInfo();
        }else {
            shopInfosBeans = item.getOrderListItemInfos();
        }
        int size = shopInfosBeans.size();
        // Clearing is needed because the holder may have shown another order; without it, old
        // product rows would pile up under the new ones.
        shopLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            final ShopInfosBean shopBean = shopInfosBeans.get(i);
            // Each row is freshly inflated without attaching, so no state carries over between
            // binds; addView at the end of the loop attaches it.
            View shopView = LayoutInflater.from(context).inflate(R.layout.shop_shop_layout_card, shopLayout, false);
            RadiusImageView ivShopImg= shopView.findViewById(R.id.iv_shop_img);
            TextView tvShopDescribe = shopView.findViewById(R.id.tv_shop_describe);
            TextView tvShopTemp = shopView.findViewById(R.id.tv_shop_temp);
            TextView tvShopPrice = shopView.findViewById(R.id.tv_shop_price);
            TextView tvShopAmount = shopView.findViewById(R.id.tv_shop_amount);
            AppUtils.loadImageWithPlaceholder(getContext(),ivShopImg,shopBean.getImage(),R.mipmap.bg_default_new_origin);
            tvShopDescribe.setText(shopBean.getTitle());
            tvShopTemp.setText(ShopUtils.formatSkuSpec(shopBean.getSkuAttr()));
            tvShopAmount.setText("x"+shopBean.getProductQuantity());
            TextView tvOldPrice = shopView.findViewById(R.id.tv_origin_price);
            // A positive discountAmount shows the discounted price with a strike-through original
            // in tv_origin_price. Otherwise only the list price is set, and tv_origin_price keeps
            // its layout default.
            if(shopBean.getDiscountAmount()>0){
                AppUtils.setPriceWithSize(tvShopPrice,shopBean.getDiscountAfterAmount(),getColor2(R.color.black));
                AppUtils.setStrikePrice(tvOldPrice,shopBean.getPrice());
                // This must run after setPriceWithSize, because it prefixes the text that call has
                // just written.
                tvShopPrice.setText("折后价: "+tvShopPrice.getText());
            }else {
                AppUtils.setPriceWithSize(tvShopPrice,shopBean.getPrice(),getColor2(R.color.black));
            }
            TextView tvReturnStatus = shopView.findViewById(R.id.tv_return_status);

            // saleStatus -2 and -1 hide the tag, 0, 1 and 2 show in-progress, success and failure,
            // and 3 shows the tag with empty text. Any other value leaves the tag as the inflated
            // layout defines it.
            if (shopBean.getSaleStatus() == -2 || shopBean.getSaleStatus() == -1) {
                tvReturnStatus.setVisibility(View.GONE);
            } else if (shopBean.getSaleStatus() == 0) {
                tvReturnStatus.setText(R.string.return_goods_ing);
                tvReturnStatus.setVisibility(View.VISIBLE);
            } else if (shopBean.getSaleStatus() == 1) {
                tvReturnStatus.setText(R.string.return_goods_success);
                tvReturnStatus.setVisibility(View.VISIBLE);
            } else if (shopBean.getSaleStatus() == 2) {
                tvReturnStatus.setText(R.string.return_goods_fail);
                tvReturnStatus.setVisibility(View.VISIBLE);
            }else if (shopBean.getSaleStatus()==3) {
                tvReturnStatus.setText("");
                tvReturnStatus.setVisibility(View.VISIBLE);
            }
            shopLayout.addView(shopView);
        }
        TextView tvTotalPrice = holder.getView(R.id.tv_total_price);
        // payAmount is a string parsed here, so "12.50" becomes 12.5; a null or non-numeric value
        // throws before the background step runs.
        AppUtils.setPriceWithSize(tvTotalPrice,Double.parseDouble(item.getPayAmount()),getColor2(R.color.color_text_333333));
        // This runs last, so a card's background is cleared only when the shared style exists and
        // asks for it.
        if (AppUtils.sBaseStyle!=null&&AppUtils.sBaseStyle.isBackground()) {
            ViewBackgroundHelper.clearBackground(orderListLin);
        }

    }



}
