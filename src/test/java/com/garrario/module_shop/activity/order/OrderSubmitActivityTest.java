package com.garrario.module_shop.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.activity.CartActivity;
import com.garrario.module_shop.activity.address.AddressManageActivity;
import com.garrario.module_shop.entity.order.OrderListBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.host.Screens;
import server.Server;
import server.ShopStore;

/** Settle the cart's checked lines and place the order; the server's order holds the cart's lines and total; the address is chosen by tapping its row; with two goods shown, the remark and 提交 are tapped on a phone-size screen; the discount row holds its amount; the member card's discount prices the goods, the total and the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderSubmitActivityTest {

    @Test
    public void settlesTheCartAndPlacesTheOrder() {
        ShopSteps.signIn();
        ShopStore shop = Server.store().shop;
        shop.addToCart("10001", "101", "101", "1011", 2);
        shop.addToCart("10001", "101", "102", "1021", 1);
        double total = shop.sku(shop.product("101"), "1011").get("price").getAsDouble() * 2
                + shop.sku(shop.product("102"), "1021").get("price").getAsDouble();
        CartActivity cart = (CartActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/cart").withObject("parameter", ShopSteps.store()));
        ShopSteps.await(() -> cart.cartFragment.cartAdapter != null && !cart.cartFragment.cartAdapter.getData().isEmpty());
        Screens.tap(cart.findViewById(com.pribevel.yunzhiniao.R.id.shop_checkbox)); // the store's check: both goods
        Screens.tap(cart.findViewById(com.pribevel.yunzhiniao.R.id.btn_settlement));

        OrderSubmitActivity submit = (OrderSubmitActivity) Screens.start(Screens.nextStarted());
        assertTrue(ShopSteps.await(() -> submit.addressText.getText().length() > 0));
        // The user taps the address row and picks the other address on the address page
        Screens.tap(submit.findViewById(com.pribevel.yunzhiniao.R.id.layout_address));
        AddressManageActivity addresses = (AddressManageActivity) Screens.start(Screens.nextStarted());
        assertTrue(ShopSteps.await(() -> addresses.adapter.getData().size() == 2));
        Screens.tap(addresses.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(com.pribevel.yunzhiniao.R.id.iv_address_edit));
        assertTrue(ShopSteps.await(() -> submit.addressText.getText().toString().contains("示例小区")));
        assertTrue(Screens.texts(submit.goodsLayout).containsAll(Arrays.asList("纯棉T恤", "休闲衬衫")));
        // The user's seeded 金卡会员 card at the store (9.0 折) prices the goods at 90%
        assertTrue(Screens.texts(submit.goodsLayout).stream().anyMatch(t -> t.startsWith("折后价")));
        assertEquals("¥" + (long) (total * 0.9), submit.shopMoneyText.getText().toString());
        // The discount row holds its amount
        assertTrue(Screens.texts(submit.findViewById(com.pribevel.yunzhiniao.R.id.relativeLayout_discount)).toString().contains("-¥"));
        int before = Server.store().shopOrders.ordersOf("10001", -1, null).size();
        Screens.tap(submit.remarkEdit);
        submit.remarkEdit.setText("请尽快发货");
        Screens.tap(submit.findViewById(io.rong.recognizer.R.id.btn_submit));
        assertTrue(ShopSteps.await(() -> Server.store().shopOrders.ordersOf("10001", -1, null).size() > before));

        JsonObject order = Server.store().shopOrders.orders.get(0);
        assertEquals(2, order.getAsJsonArray("orderListItemInfos").size());
        JsonObject item = order.getAsJsonArray("orderListItemInfos").get(0).getAsJsonObject();
        assertEquals("101", item.get("productId").getAsString());
        assertEquals("2", item.get("productQuantity").getAsString());
        assertEquals(total, order.get("totalAmount").getAsDouble(), 0.001);
        assertEquals("请尽快发货", order.get("buyerMessage").getAsString());
        assertTrue(shop.cartOf("10001").isEmpty());
        // the order's details show the discount
        Screens.nextStarted(); // the pay page the submit opened
        OrderListBean placed = new OrderListBean();
        placed.setOrderId(order.get("orderId").getAsString());
        OrderDetailsActivity detail = (OrderDetailsActivity) ShopSteps.open(ARouter.getInstance().build("/shop/order_details")
                .withObject("parameter", placed).withObject("mShopParam", ShopSteps.store()));
        assertTrue(ShopSteps.await(() -> detail.orderDetail != null));
        assertTrue(Screens.texts(detail.discountLayout).contains("-¥" + (long) (total * 0.1)));
    }
}
