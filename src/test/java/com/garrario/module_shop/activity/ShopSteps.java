package com.garrario.module_shop.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;

import app.host.Screens;

/** Shop order-area steps: the seeded shop, and a route opened with an object extra as the app does. */
public final class ShopSteps {

    private ShopSteps() {
    }

    /** The seeded store 101 of brand 201, as the shop screens pass it on. */
    public static ShopParam shop() {
        ShopParam param = new ShopParam();
        param.setStoreId("101");
        param.setBrandId("201");
        param.setBrandName("星河书店");
        return param;
    }

    /** The screen the route opens with the object extra "parameter". */
    public static Intent route(String path, Object parameter) {
        ARouter.getInstance().build(path).withObject("parameter", parameter).navigation();
        Intent next = Screens.nextStarted();
        assertNotNull(path, next);
        return next;
    }
}
