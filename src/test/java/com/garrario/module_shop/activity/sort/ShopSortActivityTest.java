package com.garrario.module_shop.activity.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.entity.sort.SortGoodBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.host.Screens;
import server.Server;

/** Issue 7 job 3: the shop's category tree, then a category's goods list (issue 21 jobs 2, 3: shown, re-sorted). */
@RunWith(RobolectricTestRunner.class)
public class ShopSortActivityTest {

    /** Lays the list out at phone size. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out and taps the row that shows the text. */
    static void tap(RecyclerView list, String text) {
        layout(list);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out and taps the row (its item view) that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        layout(list);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        list.findContainingItemView(found.get(0)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The goods names the goods screen shows, in list order. */
    static List<String> shownGoods(ShopSortGoodsActivity screen, List<String> names) {
        layout(screen.goodsRecyclerView);
        return Screens.texts(screen.getStatusView()).stream().filter(names::contains).collect(Collectors.toList());
    }

    /** The goods names the list holds. */
    static List<String> loaded(ShopSortGoodsActivity screen) {
        List<String> out = new ArrayList<>();
        for (Object good : screen.goodsAdapter.getData()) {
            out.add(((SortGoodBean) good).getProductName());
        }
        return out;
    }

    @Test
    public void categoryTreeLeadsToTheCategoryGoods() {
        ShopSteps.signIn();
        // a goods item of this test's own in 杯具, beside the seeded 陶瓷马克杯 (39.00) and 保温杯 (129.00)
        JsonObject glass = Server.store().shop.product("105").deepCopy();
        glass.addProperty("productId", "107");
        glass.addProperty("productName", "玻璃水杯");
        glass.addProperty("price", "59.00");
        glass.addProperty("createTime", 1700000009000L); // the newest: listed first until re-sorted
        Server.store().shop.products.put("107", glass);
        ShopSortActivity screen = (ShopSortActivity) ShopSteps.open(
                ARouter.getInstance().build("/shop/sort").withObject("parameter", ShopSteps.store()));

        ShopSteps.await(() -> screen.firstSortRecyclerView.getAdapter() != null);
        assertEquals(2, screen.firstSortRecyclerView.getAdapter().getItemCount());
        tap(screen.firstSortRecyclerView, "家居");
        assertEquals(1, screen.secondSortRecyclerView.getAdapter().getItemCount());
        tap(screen.secondSortRecyclerView, "杯具");
        tap(screen.thirdSortRecyclerView, "杯具");
        Intent goods = Screens.nextStarted();
        assertNotNull(goods);
        assertEquals("com.garrario.module_shop.activity.sort.ShopSortGoodsActivity", goods.getComponent().getClassName());
        assertTrue(goods.getStringExtra("mShopParam"), goods.getStringExtra("mShopParam").contains("\"storeId\":\"101\""));

        // issue 21 job 2: the category's goods show, not the no-network view
        ShopSortGoodsActivity list = (ShopSortGoodsActivity) Screens.start(goods);
        List<String> names = Arrays.asList("陶瓷马克杯", "玻璃水杯", "保温杯");
        assertTrue(ShopSteps.await(() -> loaded(list).size() >= 3));
        assertEquals(MultipleStatusView.STATUS_CONTENT, list.getStatusView().getViewStatus());
        assertEquals(Arrays.asList("玻璃水杯", "陶瓷马克杯", "保温杯"), shownGoods(list, names));
        // issue 21 job 3: re-sorting by price lists each good once, cheapest first
        list.ordersHeaderLayout.performClick();
        tapRow(list.sortsRecyclerView, "价格由低到高");
        assertTrue(String.valueOf(loaded(list)), ShopSteps.await(() -> {
            List<String> listed = loaded(list);
            return listed.size() >= 3 && listed.subList(listed.size() - 3, listed.size()).equals(names);
        }));
        assertEquals(names, shownGoods(list, names));
    }
}
