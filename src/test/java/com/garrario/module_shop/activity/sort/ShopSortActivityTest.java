package com.garrario.module_shop.activity.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.view.widget.MultipleStatusView;
import com.garrario.module_shop.ShopSteps;
import com.garrario.module_shop.entity.home.BinderCategoryBean;
import com.garrario.module_shop.entity.sort.SortGoodBean;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.home.HomeSteps;
import app.host.Screens;
import app.nearby.shop.ShopHomeFragment;
import server.Server;

/** The shop's category tree, then a category's goods list (shown, re-sorted); its title bar. */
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

        // The category's goods show, not the no-network view
        ShopSortGoodsActivity list = (ShopSortGoodsActivity) Screens.start(goods);
        List<String> names = Arrays.asList("陶瓷马克杯", "玻璃水杯", "保温杯");
        assertTrue(ShopSteps.await(() -> loaded(list).size() >= 3));
        assertEquals(MultipleStatusView.STATUS_CONTENT, list.getStatusView().getViewStatus());
        assertEquals(Arrays.asList("玻璃水杯", "陶瓷马克杯", "保温杯"), shownGoods(list, names));
        // Re-sorting by price lists each good once, cheapest first
        list.ordersHeaderLayout.performClick();
        tapRow(list.sortsRecyclerView, "价格由低到高");
        assertTrue(String.valueOf(loaded(list)), ShopSteps.await(() -> {
            List<String> listed = loaded(list);
            return listed.size() >= 3 && listed.subList(listed.size() - 3, listed.size()).equals(names);
        }));
        assertEquals(names, shownGoods(list, names));
    }

    /** A category tile of the shop home opens its goods under the store's title, beside the search entry. */
    @Test
    public void categoryGoodsShowTheStoreTitleBesideTheSearch() {
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        Screens.tap(home.findViewById(R.id.rb_home));
        ShopHomeFragment shop = (ShopHomeFragment) home.presenter.fragments[0];
        List<Object> rows = shop.contentLoader.items;
        assertTrue("category row", HomeSteps.await(() -> rows.stream().anyMatch(BinderCategoryBean.class::isInstance)));
        int row = rows.indexOf(rows.stream().filter(BinderCategoryBean.class::isInstance).findFirst().get());
        shop.recyclerView.scrollToPosition(row);
        ShadowLooper.idleMainLooper(); // the window lays the list out at phone size
        ArrayList<View> tiles = new ArrayList<>();
        shop.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewsWithText(tiles, "上衣", View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(tiles.get(0));
        ShopSortGoodsActivity goods = (ShopSortGoodsActivity) Screens.start(Screens.nextStarted());
        View back = goods.findViewById(R.id.iv_left_back);
        TextView title = goods.findViewById(R.id.tv_content_title);
        View search = goods.findViewById(R.id.textview_search);
        Screens.tap(search); // lays the window out at phone size and draws it
        Rect bar = onScreen((View) back.getParent()), arrow = onScreen(back), shown = onScreen(title), entry = onScreen(search);
        bar.top += ((View) back.getParent()).getPaddingTop();
        assertEquals("星河书店", title.getText().toString()); // the store header: its brand
        assertTrue(shown + " beside " + entry + " after " + arrow, title.isShown() && shown.width() > 0
                && shown.left >= arrow.right && entry.left >= shown.right && !Rect.intersects(shown, entry));
        assertTrue(entry + " in " + bar + ", arrow " + arrow, bar.top > 0 && bar.contains(entry) && entry.centerY() == arrow.centerY());
        assertEquals("com.garrario.module_shop.activity.ShopSearchActivity", Screens.nextStarted().getComponent().getClassName());
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
