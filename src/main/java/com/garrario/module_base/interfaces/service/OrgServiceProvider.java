package com.garrario.module_base.interfaces.service;

/**
 * Finds the shop preloading service (ARouter route /shop/pre_loading_service), as
 * OrgServiceLocator does.
 */
public final class OrgServiceProvider {

    private OrgServiceProvider() {
    }

    public static IShopPreLoadingService get() {
        return OrgServiceLocator.getInstance();
    }
}
