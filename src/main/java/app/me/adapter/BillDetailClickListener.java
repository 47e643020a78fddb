/*
 * Opens the order-details route for one bill: each click wraps the bill's order id in a new
 * OrderListBean and hands it to AppUtils.navigateWithParam.
 */
package app.me.adapter;

import android.view.View;

import app.attrs.AppUtils;

import com.garrario.module_base.entity.MyBillBean;
import com.garrario.module_base.entity.order.OrderListBean;

public final class BillDetailClickListener implements View.OnClickListener {
    public final MyBillBean.MyBillRecord record;

    public BillDetailClickListener(MyBillBean.MyBillRecord record) {
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        OrderListBean bean = new OrderListBean();
        bean.setOrderId(record.getOrderId());
        AppUtils.navigateWithParam("/shop/order_details", bean);
    }
}
