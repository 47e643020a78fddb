package com.garrario.module_base.interfaces.service;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the sign-in service (ARouter route /sign/sign_service).
 */
public final class SignServiceProvider {

    private SignServiceProvider() {
    }

    public static ISignService getService() {
        return (ISignService) ARouter.getInstance().build("/sign/sign_service").navigation();
    }
}
