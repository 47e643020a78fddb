package app.main.shop.activity.order;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_shop.activity.order.OrderDetailsActivity;
import com.garrario.module_shop.entity.order.OrderDetailBean;
import com.pribevel.yunzhiniao.R;

import java.util.Collections;

/**
 * Shows a loaded order detail: the status head (fillOrderDetail), the store and goods rows and the
 * footer with number, times, pay type, invoice and amounts. Null means the order is gone (code
 * 52014): the deleted-order layout is shown.
 */
public final class OrderDetailObserver implements Observer<OrderDetailBean> {

    public final OrderDetailsActivity activity;

    public OrderDetailObserver(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(OrderDetailBean detail) {
        if (detail == null) {
            activity.getStatusView().showLayout(R.layout.shop_order_delete_error, MultipleStatusView.DEFAULT_LAYOUT_PARAMS);
            return;
        }
        activity.orderDetail = detail;
        activity.fillOrderDetail(detail);
        activity.detailAdapter.setList(Collections.singletonList(detail));

        activity.orderNumberText.setText(detail.getOrderNo());
        activity.orderTimeText.setText(detail.getSubmitTime());
        if (TextUtils.isEmpty(detail.getDeliverySn())) {
            activity.logisticsLayout.setVisibility(View.GONE);
        } else {
            activity.logisticsLayout.setVisibility(View.VISIBLE);
            activity.logisticsText.setText(detail.getDeliverySn());
        }
        if (!TextUtils.isEmpty(detail.getPayTime()) && detail.getOrderStatus() != 0) {
            activity.payTimeText.setText(detail.getPayTime());
            // payType 0 is WeChat Pay, any other value Alipay (as on the pay result page)
            activity.payTypeText.setText(detail.getPayType() == 0 ?
                    cn.rongcloud.im.R.string.order_pay_wechat_pay : cn.rongcloud.im.R.string.order_pay_alipay);
        }
        if (detail.getBillStatus() == 1 && !TextUtils.isEmpty(detail.getBillTitle())) {
            activity.billLayout.setVisibility(View.VISIBLE);
            activity.billText.setText(detail.getBillTitle());
        } else {
            activity.billLayout.setVisibility(View.GONE);
        }
        AppUtils.setPriceSize15(activity.totalAmountText, detail.getTotalAmount());
        AppUtils.setPriceSize15(activity.fareText, detail.getFreightAmount());
        AppUtils.setPriceSize15(activity.actuallyPaidText, detail.getPayAmount());
        if (detail.getDiscountAmount() > 0) {
            activity.discountLayout.setVisibility(View.VISIBLE);
            activity.discountText.setText("-¥" + AppUtils.formatPrice(detail.getDiscountAmount()));
        } else {
            activity.discountLayout.setVisibility(View.GONE);
        }
    }
}
