package app.home.affiliates;

import a.f.a.c.a.t0;

import app.dialog.ConfirmListener;

import com.garrario.module_base.entity.AffiliatesShopBean;

/**
 * On confirm, passes the shop's telephone to t0.i0.
 */
public final class AffiliatesShopCallClick implements ConfirmListener {
    public final AffiliatesShopBean shopBean;

    public AffiliatesShopCallClick(AffiliatesShopBean shopBean) {
        this.shopBean = shopBean;
    }

    @Override
    public final void onConfirm() {
        AffiliatesShopBean shopBean = this.shopBean;
        int defaultIndex = AffiliatesShopListFragment.DEFAULT_INDEX;
        t0.i0(shopBean.getTelephone());
    }
}
