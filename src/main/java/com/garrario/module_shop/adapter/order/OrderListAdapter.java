/*
 * Binds each OrderListBean to an order card. The card holds spacing, status texts and action
 * buttons derived from orderStatus, an invoice button, an expand control, product rows and the
 * paid total. Product rows are inflated by hand into a LinearLayout from either the collapsed or
 * the full product list, depending on bean.isExpand(). Clicks on the store name, both buttons, the
 * expand strip, the product area and the invoice button are registered as child clicks, so the
 * listener on this adapter decides what each does. The Context passed in is used for inflation and
 * colours, while the status colours come from the adapter's own getContext().
 */
package com.garrario.module_shop.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.order.OrderListBean;
import com.garrario.module_base.util.bussiness.PhotoUtil;
import com.garrario.module_base.util.bussiness.StringUtil;
import com.garrario.module_shop.R;
import com.garrario.module_base.entity.ShopInfosBean;
import com.garrario.module_shop.util.GoodAttrsUtil;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    /**
     * Kept from the constructor and used by addShop and getColor.
     */
    private Context mContext;

    public OrderListAdapter(Context context) {
        super(R.layout.shop_apapter_order_list);
        mContext = context;
        addChildClickViewIds(R.id.tv_store);
        addChildClickViewIds(R.id.btn_cancel);
        addChildClickViewIds(R.id.btn_payment);
        addChildClickViewIds(R.id.shop_order_item_lin);
        addChildClickViewIds(R.id.layout_shop_count);
        addChildClickViewIds(R.id.order_invoice_apply);
    }

    /**
     * 动态添加商品
     */
    @SuppressLint("SetTextI18n")
    private void addShop(LinearLayout layout, OrderListBean bean) {
        // When isExpand() is true, the collapsed item list is shown, matching the expand-more
        // label set in convert; otherwise the full list is shown.
        List<ShopInfosBean> shopBeans = (bean.isExpand() ? bean.getCollapseListItemInfo() : bean.getOrderListItemInfos());
        int size = shopBeans.size();
        // Rows are rebuilt on each bind so a recycled card never keeps products from another
        // order.
        layout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ShopInfosBean beans = shopBeans.get(i);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.shop_shop_layout_card, layout, false);
            RadiusImageView imageView = inflate.findViewById(R.id.iv_shop_img);
            TextView describeView = inflate.findViewById(R.id.tv_shop_describe);
            TextView tempView = inflate.findViewById(R.id.tv_shop_temp);
            TextView priceView = inflate.findViewById(R.id.tv_shop_price);
            TextView amountView = inflate.findViewById(R.id.tv_shop_amount);
            PhotoUtil.loadBgDefaultImg(imageView, beans.getImage());
            describeView.setText(beans.getTitle());
            tempView.setText(GoodAttrsUtil.getAttrStr(beans.getSkuAttr()));
            amountView.setText("x" + beans.getProductQuantity());
            TextView discountTv = inflate.findViewById(R.id.textView_item_discount);
            // With a discount, the row shows the discounted price and puts the list price in the
            // discount view. Without one, the discount view keeps what the freshly inflated layout
            // holds.
            if(beans.getDiscountAmount() > 0){
                StringUtil.price(priceView, beans.getDiscountAfterAmount(), getColor(R.color.black));
                StringUtil.oldPrice(discountTv, beans.getPrice());
            }else {
                StringUtil.price(priceView, beans.getPrice(), getColor(R.color.black));

            }
            layout.addView(inflate);
        }
    }

    private int getColor(int color) {
        return ContextCompat.getColor(mContext, color);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OrderListBean bean) {

        LinearLayout order_list_lin = helper.getView(R.id.order_list_lin);
        // The card's root params must be RecyclerView.LayoutParams, or this cast throws.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) order_list_lin.getLayoutParams();
        int position = helper.getAdapterPosition();
        // Every card but the last gets a 10dp gap above; the last gets none above and 10dp below.
        // With 3 items, positions 0 and 1 get a 10dp top margin and position 2 gets a 10dp bottom
        // margin.
        layoutParams.topMargin = position < getItemCount() - 1 ? DensityUtils.dp2px(10f) : 0;
        layoutParams.bottomMargin = position < getItemCount() - 1 ? 0 : DensityUtils.dp2px(10);
        order_list_lin.setLayoutParams(layoutParams);

        // These starting values are what statuses 3 and 4 keep: no payment button, the cancel
        // button reading delete order, and black status text.
        String btn_payment_text = "";
        String btn_cancel_text = "删除订单";
        String tv_state_text = "";
        int stateColor = getContext().getResources().getColor(R.color.black);

        int orderStatus = bean.getOrderStatus();
        // Status 0 shows pay and cancel, status 1 only a remind-shipping button, and status 2
        // confirm-receipt and view-logistics; statuses 0 to 2 use the red colour. A status outside
        // 0 to 4 clears the cancel text. Any button with empty text is hidden below, so such an
        // order shows neither button.
        switch (orderStatus) {
            case 0:
                btn_payment_text = "立即付款";
                btn_cancel_text = "取消订单";
                tv_state_text = "等待付款";
                stateColor = getContext().getResources().getColor(R.color.color_D14949);
                break;
            case 1:
                btn_cancel_text = "提醒发货";
                tv_state_text = "待发货";
                stateColor = getContext().getResources().getColor(R.color.color_D14949);
                break;
            case 2:
                btn_payment_text = "确认收货";
                btn_cancel_text = "查看物流";
                tv_state_text = "待收货";
                stateColor = getContext().getResources().getColor(R.color.color_D14949);
                break;
            case 3:
                tv_state_text = "已完成";
                break;
            case 4:
                tv_state_text = "已关闭";
                break;
            default:
                btn_cancel_text = "";
                break;
        }


        //发票状态
        int billStatus = bean.getBillStatus();

        TextView order_invoice_apply = helper.getView(R.id.order_invoice_apply);
        order_invoice_apply.setText("申请开票");
        //申请开票显示：待发货/待收货/已完成并且未申请开票
        order_invoice_apply.setVisibility(((orderStatus == 1 || orderStatus == 2 || orderStatus == 3)) && billStatus == 0 ? View.VISIBLE : View.GONE);

        // The full item list decides whether the expand strip shows: it stays only when the order
        // has more than 3 products, whatever isExpand() says.
        List<ShopInfosBean> shopBeans = bean.getOrderListItemInfos();

        TextView tv_state = helper.getView(R.id.tv_state);
        tv_state.setTextColor(stateColor);

        ImageView expand_image = helper.getView(R.id.tv_expand_image);
        // Arrow and label both follow isExpand(): true gives the down arrow with the expand-more
        // text, false gives the up arrow with the collapse text.
        expand_image.setImageResource(bean.isExpand() ? R.mipmap.ic_arrow_down : R.mipmap.ic_arrow_top);


        //填充数据
        helper.setText(R.id.tv_expand_text, bean.isExpand() ? "展开更多" : "收起")
                .setText(R.id.btn_cancel, btn_cancel_text)
                .setText(R.id.btn_payment, btn_payment_text)
                .setText(R.id.tv_store, bean.getStoreName())
                .setText(R.id.tv_state, tv_state_text)
                .setText(R.id.tv_shop_count, "共" + bean.getTotal() + "件")
                .setGone(R.id.shop_order_item_lin, !(shopBeans.size() > 3))
                .setGone(R.id.btn_cancel, TextUtils.isEmpty(btn_cancel_text))
                .setGone(R.id.btn_payment, TextUtils.isEmpty(btn_payment_text));


        LinearLayout cardLin = helper.getView(R.id.layout_shop_count);
        addShop(cardLin, bean);

        // The total is built as one span: the currency sign at 12sp, then the pay amount at 15sp,
        // both in the same text colour resource.
        SpanUtils.with((TextView) helper.getView(R.id.tv_total_price))
                .append("¥").setFontSize(12, true).setForegroundColor(getColor(R.color.color_text_333333))
                .append(bean.getPayAmount()).setFontSize(15, true).setForegroundColor(getColor(R.color.color_text_333333))
                .create();
    }

}
