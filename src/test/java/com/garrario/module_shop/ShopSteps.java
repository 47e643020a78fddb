package com.garrario.module_shop;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_sign.activity.PassLoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.attrs.AppUtils;
import app.host.Screens;
import app.org.UserSession;

/** Shop-area test steps: sign in, enter the seeded store, open a route, wait for requests. */
public final class ShopSteps {

    private ShopSteps() {
    }

    /** Signs the seeded user in through the password login screen and drains what it starts. */
    public static void signIn() {
        Screens.awaitHttp();
        SPUtils.getInstance().put("first", true);
        PassLoginActivity login = (PassLoginActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), PassLoginActivity.class));
        ((EditText) login.findViewById(com.pribevel.yunzhiniao.R.id.tv_phone)).setText("13800138000");
        ((EditText) login.findViewById(com.pribevel.yunzhiniao.R.id.edit_pass_word)).setText("abc123456");
        ((CheckBox) login.findViewById(com.pribevel.yunzhiniao.R.id.cb_agree_protocol)).setChecked(true);
        // each test is a new process, but the session singleton keeps the last test's token: without
        // this the wait below would end before the login answers
        UserSession.getInstance().clear();
        login.findViewById(com.pribevel.yunzhiniao.R.id.btn_login).performClick();
        // the login screen closes once the jump guide has asked for the landing (and set the shop domain)
        org.junit.Assert.assertTrue("signed in", await(() -> !UserSession.getInstance().getToken().isEmpty() && login.isFinishing()));
        while (Screens.nextStarted() != null) {
            // screens the login asked for are not followed here
        }
    }

    /** The seeded store 101 of brand 201; its shop calls go to its domain (the server itself), as after the jump guide. */
    public static ShopParam store() {
        AppUtils.putShopDomain(System.getProperty("app.baseUrl"));
        ShopParam shop = new ShopParam();
        shop.setStoreId("101");
        shop.setBrandId("201");
        shop.setOrgId("101");
        shop.setBrandName("星河书店");
        return shop;
    }

    /** Navigates the postcard and starts the screen it opens. */
    public static android.app.Activity open(Postcard postcard) {
        postcard.navigation();
        Intent next = Screens.nextStarted();
        org.junit.Assert.assertNotNull(postcard.getPath(), next);
        return Screens.start(next);
    }

    /** Idles the main looper until the condition holds (HTTP runs on other threads), up to ~5 s. */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The text of the latest toast, shown as plain text or in its own view (utilcode's ToastUtils). */
    public static String lastToast() {
        ShadowLooper.idleMainLooper();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null || toast.getView() == null ? text : String.join("", Screens.texts(toast.getView()));
    }
}
