package com.garrario.module_shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.ShopSteps;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.host.Screens;
import app.ui.home.banner.holder.LongImageHolder;
import server.Server;
import server.ShopStore;

/** Goods detail, pick a SKU and add it to the cart, favourite and unfavourite. */
@RunWith(RobolectricTestRunner.class)
public class ShopProductActivityTest {

    static ShopProductActivity open(String productId) {
        ShopSteps.signIn();
        ShopParam goods = ShopSteps.store().setId(productId);
        ShopProductActivity screen = (ShopProductActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/details").withObject("parameter", goods));
        // the placeholder product, shown until the detail arrives, has no stock
        assertTrue(ShopSteps.await(() -> screen.presenter.product != null && screen.presenter.product.getStock() != null));
        return screen;
    }

    /** Lays the view out as on a phone and taps the one view that shows the text. */
    static void tap(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void detailShowsTheGoods() {
        ShopProductActivity screen = open("101");
        ShopSteps.await(() -> Screens.texts(screen.getWindow().getDecorView()).contains("纯棉T恤"));
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("纯棉T恤"));
    }

    /** A tap on the goods' picture opens it full screen. */
    @Test
    public void tappedPictureOpensFullScreen() {
        ShopProductActivity screen = open("101");
        Banner banner = screen.findViewById(cn.rongcloud.im.R.id.banner);
        assertTrue(ShopSteps.await(() -> banner.getAdapter() != null && banner.getRealCount() == 2));
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Screens.tap(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        ProductBannerActivity full = (ProductBannerActivity) Screens.start(Screens.nextStarted());
        assertEquals(2, full.banner.getRealCount());
        assertEquals(0, full.banner.getAdapter().getRealPosition(full.banner.getCurrentItem()));
        RecyclerView fullPages = (RecyclerView) full.banner.getViewPager2().getChildAt(0);
        LongImageHolder picture = (LongImageHolder) fullPages.findViewHolderForAdapterPosition(full.banner.getCurrentItem());
        assertTrue(ShopSteps.await(() -> picture.imageView.getDrawable() != null));
    }

    /** Goods in short supply are still shown, not taken for removed. */
    @Test
    public void shortSupplyGoodsStillShow() {
        Server.store().shop.product("103").addProperty("publishStatus", 2);
        try {
            assertEquals("103", open("103").presenter.product.getProductId());
        } finally {
            Server.store().shop.product("103").addProperty("publishStatus", 0);
        }
    }

    /** Goods taken offline show the removed notice in place of the page. */
    @Test
    public void offlineGoodsShowTheRemovedNotice() {
        Server.store().shop.product("103").addProperty("publishStatus", 1);
        try {
            ShopSteps.signIn();
            ShopProductActivity screen = (ShopProductActivity) ShopSteps.open(
                    ARouter.getInstance().build("/shop/details").withObject("parameter", ShopSteps.store().setId("103")));
            assertTrue(ShopSteps.await(() -> Screens.texts(screen.getWindow().getDecorView()).contains("该商品已下架～")));
        } finally {
            Server.store().shop.product("103").addProperty("publishStatus", 0);
        }
    }

    @Test
    public void pickedSkuGoesIntoTheCart() {
        ShopProductActivity screen = open("101");
        screen.findViewById(com.pribevel.yunzhiniao.R.id.btn_to_shopcart).performClick();
        ShopSteps.await(() -> screen.stateHelper != null);
        Dialog dialog = screen.stateHelper;
        assertNotNull(dialog);
        View sheet = dialog.getWindow().getDecorView();
        tap(sheet, "红色");
        tap(sheet, "L");
        sheet.findViewById(com.pribevel.yunzhiniao.R.id.btn_sure).performClick();
        ShopSteps.await(() -> !Server.store().shop.cartOf("10001").isEmpty());
        List<ShopStore.CartItem> cart = Server.store().shop.cartOf("10001");
        assertEquals(1, cart.size());
        assertEquals("1012", cart.get(0).skuId);
    }

    @Test
    public void favouriteThenUnfavourite() {
        ShopProductActivity screen = open("102");
        View pocket = screen.findViewById(com.pribevel.yunzhiniao.R.id.tv_to_pocket);
        pocket.performClick();
        ShopSteps.await(() -> Server.store().shop.favoritesOf("10001").contains("102") && pocket.isSelected());
        assertTrue(Server.store().shop.favoritesOf("10001").contains("102"));
        assertTrue(pocket.isSelected());

        pocket.performClick();
        ShopSteps.await(() -> !Server.store().shop.favoritesOf("10001").contains("102"));
        assertFalse(Server.store().shop.favoritesOf("10001").contains("102"));
    }
}
