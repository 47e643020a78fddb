package com.garrario.module_shop.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_shop.activity.ShopSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import com.garrario.module_shop.entity.order.OrderPayBean;
import server.Server;

/** Job 2: pay an unpaid order: the pay options and amount load; after paying the order stays unpaid (no billing service). */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {

    @Test
    public void payOptionsLoadAndTheOrderStaysUnpaid() {
        MeSteps.signIn();
        OrderPayBean bean = new OrderPayBean();
        bean.setOrderId("9001");
        bean.setStoreId("101");
        OrderPayActivity page = (OrderPayActivity) Screens.start(ShopSteps.route("/shop/pay", bean));
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() > 0));
        assertTrue(page.payMoneyView.getText().length() > 0);
        page.findViewById(io.rong.recognizer.R.id.btn_ok).performClick();
        MeSteps.await(() -> false);
        assertEquals(0, Server.store().shopOrders.order("9001").get("orderStatus").getAsInt());
    }
}
