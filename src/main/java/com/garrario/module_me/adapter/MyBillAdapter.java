/*
 * Renders bill records into list rows showing the title, amount, store, apply date and a marker
 * image. An underlined detail link in each row opens an order-detail screen through the router.
 * Each bind sets every view again, so a recycled row keeps no stale values, and a new click
 * listener replaces the one from the previous bind.
 */
package com.garrario.module_me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrario.module_base.entity.order.OrderListBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.WidgetUtil;
import com.garrario.module_me.R;
import com.garrario.module_me.activity.fragment.bean.MyBillBean;

import org.jetbrains.annotations.NotNull;

public class MyBillAdapter extends BaseQuickAdapter<MyBillBean.MyBillRecord, BaseViewHolder> {
    public MyBillAdapter() {
        super(R.layout.item_my_bill);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MyBillBean.MyBillRecord item) {
        TextView company = holder.findView(R.id.item_bill_list_company);
        ImageView image = holder.findView(R.id.item_bill_list_image);
        TextView price = holder.findView(R.id.item_bill_list_price);
        TextView time = holder.findView(R.id.item_bill_list_time);
        TextView shop = holder.findView(R.id.item_bill_list_shop);
        // The image shows only when the status string is exactly "0". Because equals is called on
        // the status, a null status throws here.
        image.setVisibility(item.getBillStatus().equals("0") ? View.VISIBLE : View.GONE);
        company.setText(item.getBillTitle());
        price.setText("¥" + item.getAmount());
        // The date part is kept only when the apply time splits into exactly two space-separated
        // parts; for example "D T" shows D. A value with no space, or with several, is shown
        // whole.
        String[] split = item.getApplyTime().split(" ");
        time.setText("申请日期：" + (split.length == 2 ? split[0] : item.getApplyTime()));
        shop.setText(item.getStoreName());
        TextView detail = holder.findView(R.id.item_bill_list_detail);
        WidgetUtil.addUnderLine(detail);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives a new OrderListBean that carries only this record's
                // order id.
                OrderListBean orderListBean = new OrderListBean();
                orderListBean.setOrderId(item.getOrderId());
                RouterUtil.navActivity("/shop/order_details", orderListBean);
            }
        });

    }
}
