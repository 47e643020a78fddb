package app.module.shop.ui.order;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import com.garrario.module_shop.activity.order.OrderTrackingActivity;
import com.garrario.module_shop.entity.order.ExpressInfoBean;
import com.pribevel.yunzhiniao.R;

/**
 * Fills the tracking page header: carrier logo, carrier name, waybill number and phone.
 */
public final class ExpressInfoObserver implements Observer<ExpressInfoBean> {

    public final OrderTrackingActivity activity;

    public ExpressInfoObserver(OrderTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ExpressInfoBean bean) {
        if (bean == null) return;
        AppUtils.loadImageWithPlaceholder(activity, activity.shopImage, bean.getImg(), cn.rongcloud.im.R.mipmap.bg_default_new_vertitle);
        activity.bindRow(activity.expressText, activity.getString(R.string.shop_express_company_label), bean.getExpressCompany());
        activity.bindRow(activity.trackingNumberText, activity.getString(R.string.shop_tracking_number_label), bean.getOrderCode());
        activity.bindRow(activity.contactText, activity.getString(R.string.shop_contact_number_label), bean.getTelephone());
    }
}
