package com.garrario.module_shop.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_shop.activity.ShopSteps;
import com.garrario.module_shop.activity.order.OrderMineActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import server.Server;

/** Job 3: my orders by status. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @Test
    public void ordersListByStatus() {
        MeSteps.signIn();
        OrderMineActivity page = (OrderMineActivity) Screens.start(ShopSteps.route("/shop/order_my", ShopSteps.shop()));
        int mine = Server.store().shopOrders.ordersOf("10001", -1, "201").size();
        assertTrue(MeSteps.await(() -> page.allOrdersFragment.orderAdapter != null
                && page.allOrdersFragment.orderAdapter.getData().size() == mine));
        ((ViewPager) page.findViewById(cn.rongcloud.im.R.id.viewPager)).setCurrentItem(1, false);
        assertTrue(MeSteps.await(() -> page.waitPayFragment.orderAdapter != null
                && page.waitPayFragment.orderAdapter.getData().size() == 1));
        assertEquals("9001", page.waitPayFragment.orderAdapter.getData().get(0).getOrderId());
    }
}
