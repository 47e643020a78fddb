package app.nearby.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garrario.module_shop.entity.home.BinderCategoryBean;
import com.garrario.module_shop.entity.home.HomeTopicBean;
import com.garrario.module_shop.entity.home.HomeVipMemberBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.home.HomeSteps;
import app.host.Screens;
import server.Server;
import shop.ui.binder.HomeBannerTopicItem;

/**
 * Tab 0 of /main/merge shows the shop's home page from the server's store (laid out at phone size);
 * only the topics and categories holding goods of the store's brand; the mall's name as its title (inside the bar).
 * The store line shows its brand, the list and its topics the store's footer, both as the server changes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeFragmentTest {

    private static boolean has(List<?> rows, Class<?> type) {
        return rows.stream().anyMatch(type::isInstance);
    }

    @Test
    public void shopTabShowsStoreBannersMemberCategoriesAndTopics() {
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        Screens.tap(home.findViewById(R.id.rb_home));
        ShopHomeFragment shop = (ShopHomeFragment) home.presenter.fragments[0];
        assertTrue("home rows", HomeSteps.await(() -> !shop.contentLoader.items.isEmpty()));
        assertEquals("星河书店旗舰店", shop.headerHolder.shopNameView.getText().toString());
        // The title bar shows the mall header's text in its colour
        assertTrue(HomeSteps.await(() -> shop.tvTitle.isShown() && "星河商城".contentEquals(shop.tvTitle.getText())));
        assertEquals(0xFF333333, shop.tvTitle.getCurrentTextColor());
        // The title and the store line lie inside the bar, below the status bar's pad
        android.graphics.Rect bar = onScreen(shop.appBarLayout);
        bar.top += shop.appBarLayout.getPaddingTop();
        for (android.view.View shown : new android.view.View[]{shop.tvTitle, shop.headerHolder.shopNameView}) {
            assertTrue(onScreen(shown) + " in " + bar, shop.appBarLayout.getPaddingTop() > 0 && bar.contains(onScreen(shown)));
        }
        // The store line reads brand | store, and the list ends with the store's footer
        assertEquals(Arrays.asList("星河书店", "星河书店旗舰店"), Screens.texts(shop.headerHolder.rootView));
        assertTrue(shop.headerHolder.titleView.getWidth() > 0 && shop.headerHolder.divider.isShown());
        assertFooter(shop, "©2024 星河书店");
        // a brand and footer changed on the server show after a pull
        JsonObject store = Server.store().shop.store("101");
        store.addProperty("brandName", "星河书局");
        store.getAsJsonObject("footerSettings").addProperty("content1", "©2025 星河书局");
        shop.recyclerView.scrollToPosition(0);
        shop.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shop.recyclerView.layout(0, 0, 1080, 1920);
        Screens.pull(shop.refreshLayout);
        assertTrue("brand after the pull", HomeSteps.await(() -> "星河书局".contentEquals(shop.headerHolder.titleView.getText())));
        assertFooter(shop, "©2025 星河书局");
        List<Object> rows = shop.contentLoader.items;
        assertTrue(has(rows, HomeBannerTopicItem.class));
        assertTrue(has(rows, HomeVipMemberBean.class));
        assertTrue(has(rows, BinderCategoryBean.class));
        HomeTopicBean topic = (HomeTopicBean) rows.stream().filter(HomeTopicBean.class::isInstance).findFirst().get();
        assertEquals("夏日上新", topic.getTitle());
        assertEquals(rows.size(), shop.contentLoader.adapter.getData().size());

        // A phone-sized layout scrolled to the topic row lays out the topic's banner pages
        RecyclerView list = shop.recyclerView;
        ((StaggeredGridLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(rows.indexOf(topic), 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        Banner banner = list.findViewHolderForAdapterPosition(rows.indexOf(topic)).itemView.findViewById(R.id.banner);
        assertTrue("topic banner page laid out", banner.getViewPager2().getChildAt(0) instanceof RecyclerView
                && ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildCount() > 0);

        // Tapping the topic's banner opens the topic's detail with its goods;
        // By a finger on the cover, whole (3:4) in its banner, above the goods
        View cover = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).findViewById(R.id.image_bg);
        Screens.tap(cover);
        assertEquals("banner holds the cover", cover.getWidth() * 4 / 3, banner.getHeight());
        assertTrue(cover.getHeight() == banner.getHeight() && ((View) banner.getParent()).findViewById(R.id.recycler_view).getTop() >= banner.getBottom());
        android.content.Intent next = Screens.nextStarted();
        assertEquals("t1", next.getStringExtra("mTopicId"));
        android.app.Activity detail = Screens.start(next);
        assertTrue(HomeSteps.await(() -> Screens.texts(detail.getWindow().getDecorView()).contains("休闲衬衫")));
        // The topic page shows the store's footer too
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("©2025 星河书局"));
    }

    /** A store of another brand, picked on the nearby tab, lists only the topics and categories with its brand's goods. */
    @Test
    public void anotherBrandsStoreListsOnlyTopicsAndCategoriesWithItsGoods() {
        // a goods item of 星河画廊 (brand 203) in 上衣, in a new topic with one of 星河书店's
        JsonObject shirt = Server.store().shop.product("101").deepCopy();
        shirt.addProperty("productId", "940");
        shirt.addProperty("productName", "星空文化衫");
        shirt.addProperty("brandId", "203");
        Server.store().shop.products.put("940", shirt);
        JsonObject topic = Server.store().shop.topics.get("t1").deepCopy();
        topic.addProperty("id", "t40");
        topic.addProperty("title", "画廊周边");
        topic.add("productIds", new JsonArray());
        topic.getAsJsonArray("productIds").add("940");
        topic.getAsJsonArray("productIds").add("102");
        Server.store().shop.topics.put("t40", topic);
        // the nearby tab's 星河画廊 page: its store 星河画廊湖滨店 (104) becomes the shop of tab 0
        NearbyStoreFragment nearby = NearbyStoreFragmentTest.openNearby(120.16, 30.25);
        assertTrue("brand pages", HomeSteps.await(() -> nearby.controller.pagerAdapter != null && nearby.controller.pagerAdapter.getCount() == 2));
        nearby.brandRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        nearby.brandRecycler.layout(0, 0, 1080, 300);
        nearby.brandRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        NearbyStoreListFragment stores = nearby.controller.pagerAdapter.getItem(1);
        assertTrue("stores", HomeSteps.await(() -> stores.storeAdapter != null && stores.storeAdapter.getData().size() == 1));
        stores.recyclerView.measure(0, 0);
        stores.recyclerView.layout(0, 0, 1080, 1920);
        stores.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(cn.rongcloud.im.R.id.layout_store).performClick();
        HomeActivity switched = (HomeActivity) nearby.getActivity();
        switched.onNewIntent(Screens.nextStarted()); // the singleTask shell takes the store
        assertTrue(HomeSteps.await(switched.presenter::isPrivateDomainReady)); // its tabs are built again once the org's domains arrive
        switched.findViewById(R.id.rb_home).performClick();
        ShopHomeFragment shop = (ShopHomeFragment) switched.presenter.fragments[0];
        assertTrue("home rows", HomeSteps.await(() -> "星河画廊湖滨店".equals(shop.headerHolder.shopNameView.getText().toString())
                && !shop.contentLoader.items.isEmpty()));
        List<Object> rows = shop.contentLoader.items;
        // the banners and topic rows: 画廊周边 with the brand's goods item alone, no 夏日上新
        HomeBannerTopicItem banners = (HomeBannerTopicItem) rows.get(0);
        assertEquals(Arrays.asList("t40"), banners.getListData().stream().map(b -> b.getTopicId()).collect(Collectors.toList()));
        List<HomeTopicBean> topics = rows.stream().filter(HomeTopicBean.class::isInstance).map(HomeTopicBean.class::cast).collect(Collectors.toList());
        assertEquals(Arrays.asList("画廊周边"), topics.stream().map(HomeTopicBean::getTitle).collect(Collectors.toList()));
        assertEquals(Arrays.asList("星空文化衫"), topics.get(0).getTopicRecProductDtoList().stream().map(g -> g.getProductName()).collect(Collectors.toList()));
        // the category row: 服装 with 上衣 only; 裤装 and 家居 hold none of its goods
        BinderCategoryBean categories = (BinderCategoryBean) rows.stream().filter(BinderCategoryBean.class::isInstance).findFirst().get();
        assertEquals(1, categories.getCategoryBeans().size());
        assertEquals("服装", categories.getCategoryBeans().get(0).getName());
        assertEquals(Arrays.asList("上衣"), categories.getCategoryBeans().get(0).getChildren().stream().map(c -> c.getName()).collect(Collectors.toList()));
    }

    /** The shop home's list ends with the store's footer: its logo and lines, the first as given. */
    private static void assertFooter(ShopHomeFragment shop, String firstLine) {
        assertTrue("footer", HomeSteps.await(() -> shop.contentLoader.footerView != null
                && Screens.texts(shop.contentLoader.footerView.rootView).contains(firstLine)));
        View footer = shop.contentLoader.footerView.rootView;
        android.widget.ImageView logo = footer.findViewById(R.id.iv_org);
        assertTrue("footer logo", HomeSteps.await(() -> logo.getDrawable() != null));
        RecyclerView list = shop.recyclerView;
        list.scrollToPosition(shop.contentLoader.adapter.getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue("footer shown", footer.isShown() && footer.getHeight() > 0 && logo.isShown());
        assertEquals(Arrays.asList(firstLine, "保留所有权利", "帮助&服务"), Screens.texts(footer));
    }

    private static android.graphics.Rect onScreen(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
