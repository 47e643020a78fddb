/*
 * Reacts to an after-sale eligibility flag for one order: true opens the return-goods page with
 * the shop info, false shows a notice dialog with a single confirm button.
 */
package app.shop.order;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.shop.sku.ReturnGoodsDialog;

import cn.rongcloud.im.R;

import com.garrario.module_base.entity.ShopInfosBean;
import com.garrario.module_shop.activity.order.OrderDetailsActivity;

public final class AfterSaleApplyObserver implements Observer {

    public final OrderDetailsActivity activity;
    public final ShopInfosBean shopInfo;

    public AfterSaleApplyObserver(OrderDetailsActivity activity, ShopInfosBean shopInfo) {
        this.activity = activity;
        this.shopInfo = shopInfo;
    }

    @Override
    public void onChanged(Object o) {
        // The value must be a non-null Boolean; the cast and unboxing throw on anything else.
        if ((Boolean) o) {//允许用户申请售后服务
            AppUtils.navigateWithParam("/shop/after_sales_return_goods", shopInfo);
        } else {
            ReturnGoodsDialog dialog = new ReturnGoodsDialog(activity);
            dialog.setTitle(activity.getString(R.string.after_sale_apply_timeout));
            String confirmText = activity.getString(R.string.i_see);
            ((Button) dialog.findView(com.pribevel.yunzhiniao.R.id.btn_confirm)).setText(confirmText);
            ((Button) dialog.findView(io.rong.imkit.R.id.btn_cancel)).setVisibility(View.GONE);
            // Confirm is wired to the shared DefaultOrderCallback instance, and the cancel button
            // has just been hidden.
            dialog.listener = DefaultOrderCallback.INSTANCE;
            dialog.show();
        }
    }
}
