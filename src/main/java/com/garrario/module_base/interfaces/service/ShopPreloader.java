package com.garrario.module_base.interfaces.service;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the service that preloads the consultants of the user and of a store (ARouter route
 * /Chat/pre_loading_service).
 */
public final class ShopPreloader {

    private ShopPreloader() {
    }

    public static IChatPreLoadingService getInstance() {
        return (IChatPreLoadingService) ARouter.getInstance().build("/Chat/pre_loading_service").navigation();
    }

    public static IChatPreLoadingService get() {
        return getInstance();
    }
}
