package com.garrario.module_shop.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.web.PayWebActivity;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_shop.activity.ShopSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.host.Screens;
import com.garrario.module_shop.entity.order.OrderPayBean;
import server.Server;

/** Pay an unpaid order: the pay options and amount load; 支付宝 is chosen by a tap on its name and 确认支付 opens Alipay's cashier; back from it the order stays unpaid (no billing service) and the app shows 支付失败 without a pay way or amount. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {

    @Test
    public void payOptionsLoadAndTheOrderStaysUnpaid() {
        MeSteps.signIn();
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        OrderPayBean bean = new OrderPayBean();
        bean.setOrderId("9001");
        bean.setStoreId("101");
        ActivityController<OrderPayActivity> controller = Robolectric.buildActivity(OrderPayActivity.class, ShopSteps.route("/shop/pay", bean)).setup();
        OrderPayActivity page = controller.get();
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() > 0));
        assertTrue(page.payMoneyView.getText().length() > 0);
        TextView alipayName = (TextView) page.adapter.getViewByPosition(page.adapter.getHeaderLayoutCount() + 1, com.pribevel.yunzhiniao.R.id.tv_pay_name);
        assertEquals("支付宝支付", alipayName.getText().toString());
        Screens.tap(alipayName);
        Screens.tap(page.findViewById(io.rong.recognizer.R.id.btn_ok));
        Intent cashier = Screens.nextStarted();
        assertEquals(PayWebActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(1, cashier.getIntExtra("payType", -1));
        assertTrue(cashier.getStringExtra("url").contains("payType=1"));

        controller.pause().stop().restart().start().resume(); // back from the cashier: the app asks whether the order is paid
        assertTrue(MeSteps.await(() -> {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); // the app asks again every 200 ms
            return page.payStatus == 8;
        }));
        OrderPayStateActivity state = (OrderPayStateActivity) Screens.start(Screens.nextStarted());
        assertTrue(Screens.texts(state.getWindow().getDecorView()).contains("支付失败"));
        // the success block (pay way and amount) stays hidden on a failure
        assertTrue(state.findViewById(com.pribevel.yunzhiniao.R.id.btn_repay).isShown()
                && !state.findViewById(com.pribevel.yunzhiniao.R.id.tv_pay_type).isShown()
                && !state.findViewById(com.pribevel.yunzhiniao.R.id.tv_pay_money).isShown());
        assertEquals(0, Server.store().shopOrders.order("9001").get("orderStatus").getAsInt());
    }

    /** Alipay's cashier, recreated after a rotation, still shows Alipay's page for the same order. */
    @Test
    public void cashierKeepsItsPaymentWhenRecreated() {
        MeSteps.signIn();
        String url = Server.baseUrl() + "/cashier?orderId=9001&payType=1";
        ARouter.getInstance().build("/base/payWebView").withInt("payType", 1).withString("url", url).navigation();
        ActivityController<PayWebActivity> cashier = Robolectric.buildActivity(PayWebActivity.class, Screens.nextStarted()).setup();
        cashier.recreate();
        PayWebActivity page = cashier.get();
        assertEquals("file:///android_asset/pay_zfb_1.html?url=" + url, Shadows.shadowOf(page.webView).getLastLoadedUrl());
    }
}
