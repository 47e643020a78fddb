package com.garrario.module_shop.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.entity.order.OrderSettlement;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The order submit page's rule: with no delivery address the order is not placed. */
@RunWith(RobolectricTestRunner.class)
public class OrderSubmitRulesTest {

    @Test
    public void noAddressBlocksTheSubmit() {
        ShopSteps.signIn();
        Server.store().shopOrders.addresses.removeIf(a -> "10001".equals(a.get("userId").getAsString()));
        OrderSettlement settlement = new Gson().fromJson("{\"type\":1,\"productId\":\"101\",\"skuId\":\"1011\",\"total\":1,"
                + "\"payAmount\":99.0,\"freightAmount\":0.0,\"storeConfirmGoodInfoList\":[{\"storeId\":\"s1\",\"storeName\":\"测试门店\",\"goods\":[]}]}", OrderSettlement.class);
        OrderSubmitActivity submit = (OrderSubmitActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/order_submit").withObject("parameter", settlement));
        assertTrue(ShopSteps.await(() -> submit.addAddressLayout.getVisibility() == View.VISIBLE));
        int before = Server.store().shopOrders.orders.size();
        submit.findViewById(io.rong.recognizer.R.id.btn_submit).performClick();
        ShopSteps.await(() -> false);
        assertEquals("请选择收货地址", ShopSteps.lastToast());
        assertEquals(before, Server.store().shopOrders.orders.size());
    }
}
