package com.garrario.module_base.interfaces.service;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the home preloading service (ARouter route /home/pre_loading_service), which also checks
 * whether the user may join an organisation and opens a shop's main page.
 */
public final class ShopServiceLocator {

    private ShopServiceLocator() {
    }

    public static IHomePreLoadingService getInstance() {
        return (IHomePreLoadingService) ARouter.getInstance().build("/home/pre_loading_service").navigation();
    }

    public static IHomePreLoadingService getService() {
        return getInstance();
    }

    public static IHomePreLoadingService getShopService() {
        return getInstance();
    }
}
