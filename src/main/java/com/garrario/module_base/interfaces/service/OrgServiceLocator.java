package com.garrario.module_base.interfaces.service;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the shop preloading service (ARouter route /shop/pre_loading_service), which also opens
 * an organisation's shop from its home page (orgIndexEnterShop).
 */
public final class OrgServiceLocator {

    private OrgServiceLocator() {
    }

    public static IShopPreLoadingService getInstance() {
        return (IShopPreLoadingService) ARouter.getInstance().build("/shop/pre_loading_service").navigation();
    }
}
