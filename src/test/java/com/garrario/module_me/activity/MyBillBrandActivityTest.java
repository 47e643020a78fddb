package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;

/** Job 8: my invoices by shop, and the orders or cart of a shop. */
@RunWith(RobolectricTestRunner.class)
public class MyBillBrandActivityTest {

    @Test
    public void invoicesOfAShop() {
        MeSteps.signIn();
        MyBillBrandActivity page = (MyBillBrandActivity) Screens.start(MeSteps.route("/me/bill_brand"));
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 2));
        MeSteps.clickChild(page.adapter.getRecyclerView(), 0, 0);
        Intent bills = Screens.nextStarted();
        assertEquals(MyBillActivity.class.getName(), bills.getComponent().getClassName());
        MyBillActivity billPage = (MyBillActivity) Screens.start(bills);
        assertTrue(MeSteps.await(() -> billPage.applyingTab != null && billPage.applyingTab.getText().toString().contains("1")));
    }

    @Test
    public void ordersOfAShop() {
        MeSteps.signIn();
        MyBrandOfOrderAndCartActivity page = (MyBrandOfOrderAndCartActivity) Screens.start(
                MeSteps.route("/me/shop_order", "parameter", "18"));
        // the brands of my orders: the seeded orders are all at the stores of brand 201
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 1));
        MeSteps.clickChild(page.adapter.getRecyclerView(), 0, 0);
        Intent next = Screens.nextStarted();
        assertEquals("com.garrario.module_shop.activity.order.OrderMineActivity", next == null ? null : next.getComponent().getClassName());
    }
}
