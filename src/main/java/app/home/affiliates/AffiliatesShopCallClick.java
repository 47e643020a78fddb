/*
 * Holds one shop so that a confirmation dialog can act on that shop's number; nothing happens
 * until onConfirm is called.
 */
package app.home.affiliates;


import app.dialog.ConfirmListener;

import com.garrario.module_base.entity.AffiliatesShopBean;

/**
 * On confirm, passes the shop's telephone to PhoneUtils.dial.
 */
public final class AffiliatesShopCallClick implements ConfirmListener {
    public final AffiliatesShopBean shopBean;

    public AffiliatesShopCallClick(AffiliatesShopBean shopBean) {
        this.shopBean = shopBean;
    }

    @Override
    public final void onConfirm() {
        com.blankj.utilcode.util.PhoneUtils.dial(shopBean.getTelephone());
    }
}
