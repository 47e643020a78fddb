package com.garrario.module_shop.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.activity.CartActivity;
import com.garrario.module_shop.activity.address.AddressManageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.host.Screens;
import server.Server;
import server.ShopStore;

/** Issue 8 job 1: settle the cart's checked line and place the order; the server's order holds the cart's line and total; issue 44: the address is chosen by tapping its row. */
@RunWith(RobolectricTestRunner.class)
public class OrderSubmitActivityTest {

    static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        return root;
    }

    @Test
    public void settlesTheCartAndPlacesTheOrder() {
        ShopSteps.signIn();
        ShopStore shop = Server.store().shop;
        shop.addToCart("10001", "101", "101", "1011", 2);
        double price = shop.sku(shop.product("101"), "1011").get("price").getAsDouble();
        CartActivity cart = (CartActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/cart").withObject("parameter", ShopSteps.store()));
        ShopSteps.await(() -> cart.cartFragment.cartAdapter != null && !cart.cartFragment.cartAdapter.getData().isEmpty());
        View root = layout(cart.getWindow().getDecorView());
        ((CheckBox) root.findViewById(com.pribevel.yunzhiniao.R.id.goods_checkbox)).performClick();
        layout(root).findViewById(com.pribevel.yunzhiniao.R.id.btn_settlement).performClick();
        ShopSteps.await(() -> false);

        OrderSubmitActivity submit = (OrderSubmitActivity) Screens.start(Screens.nextStarted());
        assertTrue(ShopSteps.await(() -> submit.addressText.getText().length() > 0));
        // issue 44: the user taps the address row and picks the other address on the address page
        Screens.tap(submit.findViewById(com.pribevel.yunzhiniao.R.id.layout_address));
        AddressManageActivity addresses = (AddressManageActivity) Screens.start(Screens.nextStarted());
        assertTrue(ShopSteps.await(() -> addresses.adapter.getData().size() == 2));
        layout(addresses.getWindow().getDecorView());
        Screens.tap(addresses.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(com.pribevel.yunzhiniao.R.id.iv_address_edit));
        assertTrue(ShopSteps.await(() -> submit.addressText.getText().toString().contains("示例小区")));
        assertTrue(Screens.texts(submit.goodsLayout).contains("纯棉T恤"));
        int before = Server.store().shopOrders.ordersOf("10001", -1, null).size();
        submit.remarkEdit.setText("请尽快发货");
        submit.findViewById(io.rong.recognizer.R.id.btn_submit).performClick();
        assertTrue(ShopSteps.await(() -> Server.store().shopOrders.ordersOf("10001", -1, null).size() > before));

        JsonObject order = Server.store().shopOrders.orders.get(0);
        assertEquals(1, order.getAsJsonArray("orderListItemInfos").size());
        JsonObject item = order.getAsJsonArray("orderListItemInfos").get(0).getAsJsonObject();
        assertEquals("101", item.get("productId").getAsString());
        assertEquals("2", item.get("productQuantity").getAsString());
        assertEquals(price * 2, order.get("totalAmount").getAsDouble(), 0.001);
        assertEquals("请尽快发货", order.get("buyerMessage").getAsString());
        assertTrue(shop.cartOf("10001").isEmpty());
    }
}
