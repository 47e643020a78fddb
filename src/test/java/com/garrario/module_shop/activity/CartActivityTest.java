package com.garrario.module_shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_shop.ShopSteps;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import app.host.Screens;
import server.Server;
import server.ShopStore;

/** The cart (lines per store, quantity, delete checked lines). */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        return root;
    }

    @Test
    public void cartLinesChangeQuantityAndDelete() {
        ShopSteps.signIn();
        ShopStore shop = Server.store().shop;
        shop.addToCart("10001", "101", "101", "1011", 1);
        CartActivity screen = (CartActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/cart").withObject("parameter", ShopSteps.store()));
        ShopSteps.await(() -> screen.cartFragment.cartAdapter != null && !screen.cartFragment.cartAdapter.getData().isEmpty());
        View root = layout(screen.getWindow().getDecorView());
        assertTrue(Screens.texts(root).contains("纯棉T恤"));

        root.findViewById(cn.rongcloud.im.R.id.iv_add).performClick();
        ShopSteps.await(() -> shop.cartOf("10001").get(0).quantity == 2);
        assertEquals(2, shop.cartOf("10001").get(0).quantity);

        root = layout(screen.getWindow().getDecorView());
        ((CheckBox) root.findViewById(com.pribevel.yunzhiniao.R.id.goods_checkbox)).performClick();
        root.findViewById(com.pribevel.yunzhiniao.R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(com.pribevel.yunzhiniao.R.id.tv_confirm).performClick();
        ShopSteps.await(() -> shop.cartOf("10001").isEmpty());
        assertTrue(shop.cartOf("10001").isEmpty());
    }

    /** A quantity typed past the int range is refused as over stock, not a crash. */
    @Test
    public void aQuantityTooLongIsResetToOne() {
        ShopSteps.signIn();
        ShopStore shop = Server.store().shop;
        shop.addToCart("10001", "101", "101", "1011", 2);
        CartActivity screen = (CartActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/cart").withObject("parameter", ShopSteps.store()));
        ShopSteps.await(() -> screen.cartFragment.cartAdapter != null && !screen.cartFragment.cartAdapter.getData().isEmpty());
        View root = layout(screen.getWindow().getDecorView());
        EditText count = root.findViewById(cn.rongcloud.im.R.id.tv_goods_count);
        Screens.tap(count);
        count.setText("99999999999");
        assertEquals("1", count.getText().toString());
        assertTrue(ShopSteps.await(() -> shop.cartOf("10001").get(0).quantity == 1));
    }

    /** A cart opened empty and filled meanwhile shows its line, no longer the empty-cart words. */
    @Test
    public void aCartFilledMeanwhileShowsItsLines() {
        ShopSteps.signIn();
        ShopStore shop = Server.store().shop;
        emptyCart(shop);
        CartActivity screen = (CartActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/cart").withObject("parameter", ShopSteps.store()));
        assertTrue(ShopSteps.await(() -> Screens.texts(layout(screen.getWindow().getDecorView())).contains("购物车空空如也")));
        shop.addToCart("10001", "101", "101", "1011", 1);
        LiveEventBus.get("UPDATE_CART").post("");
        ShopSteps.await(() -> !screen.cartFragment.cartAdapter.getData().isEmpty());
        View root = layout(screen.getWindow().getDecorView());
        assertTrue(Screens.texts(root).contains("纯棉T恤"));
        assertFalse(Screens.texts(root).toString(), Screens.texts(root).contains("购物车空空如也"));
        emptyCart(shop);
    }

    private static void emptyCart(ShopStore shop) {
        Set<Long> lines = new HashSet<>();
        for (ShopStore.CartItem line : shop.cartOf("10001")) {
            lines.add(line.cartItemId);
        }
        shop.removeFromCart("10001", lines);
    }

}
