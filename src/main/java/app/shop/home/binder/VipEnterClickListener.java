/*
 * Handles the join button of the VIP card when the binder has a listener. A member status of 0
 * opens the membership card page, and any other status shows a toast saying the user is already a
 * VIP.
 */
package app.shop.home.binder;

import android.view.View;

import app.attrs.AppUtils;
import app.shop.cart.ShopHomePresenter;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 跳开通会员
 */
public class VipEnterClickListener implements View.OnClickListener {
    public final HomeVipBinder binder;

    public VipEnterClickListener(HomeVipBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.listener != null) {
            // The binder's listener must be a ShopHomePresenter for this cast. Membership is read
            // from the presenter's home index on each tap, not at bind time.
            ShopHomePresenter presenter = (ShopHomePresenter) binder.listener;
            long type = presenter.homeIndex.isMember();
            if (type == 0) { //未成会员
                AppUtils.openShopCard(presenter.shopParam, 3);
            } else {
                ToastUtils.showShort("您已经是尊贵的VIP会员");
            }
        }
    }
}
