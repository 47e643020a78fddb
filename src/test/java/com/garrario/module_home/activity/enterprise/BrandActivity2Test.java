package com.garrario.module_home.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationActivityTest;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_main.activity.WelcomeActivity;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_sign.SignSteps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.HomeActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.home.HomeSteps;
import app.host.Screens;
import com.garrario.module_shop.activity.CardActivityTest;

import server.Server;

/** The jump guide of type 2 opens the brand search, which lists the industries and their brands; a brand opens its shop. */
@RunWith(RobolectricTestRunner.class)
public class BrandActivity2Test {

    @Test
    public void guideTypeTwoLandsOnTheBrandSearchListingBrands() {
        Activity brands = landOnBrandSearch();
        assertEquals(2, count(brands, com.pribevel.yunzhiniao.R.id.rv_category));
    }

    /** The brand page's tab list comes back empty: the page still opens on its brands, without tabs. */
    @Test
    public void emptyTabListStillListsTheBrands() {
        JsonArray tabs = Server.store().brand.getAsJsonArray("tabBars");
        Server.store().brand.add("tabBars", new JsonArray());
        try {
            Activity brands = landOnBrandSearch();
            assertFalse(brands.isFinishing());
        } finally {
            // the stand-in's store outlives the test
            Server.store().brand.add("tabBars", tabs);
        }
    }

    @Test
    public void pickingAnIndustryListsOnlyItsBrands() {
        Activity brands = landOnBrandSearch();
        RecyclerView industries = brands.findViewById(com.pribevel.yunzhiniao.R.id.rv_category);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) industries.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, industries, 0); // industry 1: two of the three brands
        assertTrue("industry brands listed", HomeSteps.await(() -> count(brands, com.pribevel.yunzhiniao.R.id.rv_brand) == 2));
    }

    @Test
    public void tappingABrandEntersItsShop() {
        // a brand of the user's own, listed last
        JsonObject brand = new JsonObject();
        brand.addProperty("id", 204);
        brand.addProperty("orgId", "101");
        brand.addProperty("orgName", "星河文化协会");
        brand.addProperty("brandName", "湖畔茶舍");
        brand.addProperty("brandLogo", "");
        brand.addProperty("brandType", "1");
        brand.addProperty("bizType", "2");
        brand.addProperty("brandState", 1);
        Server.store().brand.getAsJsonArray("brands").add(brand);
        // Its store, one goods item of its own in the seeded topic, and the user's card there
        JsonObject store = Server.store().shop.store("101").deepCopy();
        store.addProperty("storeId", "s204");
        store.addProperty("storeName", "湖畔茶舍西湖店");
        store.addProperty("brandId", "204");
        store.addProperty("brandName", "湖畔茶舍");
        Server.store().shop.stores.add(store);
        JsonObject tea = Server.store().shop.product("105").deepCopy();
        tea.addProperty("productId", "904");
        tea.addProperty("productName", "龙井礼盒");
        tea.addProperty("brandId", "204");
        Server.store().shop.products.put("904", tea);
        Server.store().shop.topics.get("t1").getAsJsonArray("productIds").add("904");
        JsonObject card = new JsonObject();
        card.addProperty("userId", "10001");
        card.addProperty("storeId", "s204");
        card.addProperty("cardNo", "VIP000204");
        Server.store().shopOrders.cards.add(card);
        Activity brands = landOnBrandSearch();
        RecyclerView list = brands.findViewById(com.pribevel.yunzhiniao.R.id.rv_brand);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, 3);
        Intent shop = Screens.nextStarted();
        assertEquals("com.garrario.module_shop.activity.ShopMainActivity", shop.getComponent().getClassName());
        assertTrue(shop.getStringExtra("parameter").contains("\"brandId\":\"204\""));
        // the shop screen opens on the brand's shop domain (the start status is the launcher's)
        AppStatusManager.setAppStatus(2);
        Activity page = Screens.start(shop);
        assertFalse(page.isFinishing());
        // the brand page shows its store under its name, its goods in the topic row, down to its foot
        RecyclerView home = page.findViewById(com.garrario.module_shop.R.id.recyclerView);
        assertTrue(HomeSteps.await(() -> home.getAdapter().getItemCount() > 4));
        assertTrue(HomeSteps.await(() -> Screens.texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("湖畔茶舍", "湖畔茶舍西湖店"))));
        List<String> goods = new java.util.ArrayList<>();
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            goods.addAll(Screens.texts(CardActivityTest.row(home, i)));
        }
        assertTrue(String.valueOf(goods), goods.contains("龙井礼盒") && !goods.contains("纯棉T恤"));
        assertTrue(goods.contains("保留所有权利"));
        // The store's own slogan (its copy of store 101's), not the default
        assertTrue(String.valueOf(goods), goods.contains("以书会友") && !goods.contains("匠心之作"));
        // the user's card there: 会员 in the more menu opens it (mode 2)
        page.findViewById(com.garrario.module_shop.R.id.iv_toolbar_more).performClick();
        RecyclerView menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.garrario.module_shop.R.id.rv_menu_list);
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        items.getOnItemClickListener().onItemClick(items, menu, 1);
        Intent member = Screens.nextStarted();
        assertEquals(2, member.getIntExtra("mode", 0));
        // its categories page is titled with the brand's own name
        page.findViewById(com.garrario.module_shop.R.id.category_more).performClick();
        Activity sort = Screens.start(Screens.nextStarted());
        assertTrue(Screens.texts(sort.getWindow().getDecorView()).contains("湖畔茶舍"));
        // Only the categories of its goods (龙井礼盒: 家居), not 服装
        assertTrue(HomeSteps.await(() -> Screens.texts(sort.getWindow().getDecorView()).contains("家居")));
        assertFalse(Screens.texts(sort.getWindow().getDecorView()).contains("服装"));
    }

    /** The brand page's 联系顾问: a new user, with no consultant at the store, picks one of its consultants and chats with them. */
    @Test
    public void contactingAConsultantLetsANewUserChooseOneAndChat() {
        ConversationActivityTest.signInBySms("13566660441");
        Activity brands = Screens.start(ConversationActivityTest.landing);
        int listed = Server.store().brand.getAsJsonArray("brands").size();
        assertTrue(HomeSteps.await(() -> count(brands, com.pribevel.yunzhiniao.R.id.rv_brand) == listed));
        RecyclerView list = brands.findViewById(com.pribevel.yunzhiniao.R.id.rv_brand);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0); // 星河书店, brand 201
        Intent shop = Screens.nextStarted();
        AppStatusManager.setAppStatus(2);
        Activity page = Screens.start(shop);
        // the page enters the brand's store 101 and asks for the user's consultant there
        assertTrue(HomeSteps.await(() -> UserNManager.getUserNManager().getConsultantAtStore("101") != null));
        page.findViewById(com.garrario.module_shop.R.id.iv_toolbar_more).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MeSteps.clickChild(menu.getContentView().findViewById(com.pribevel.yunzhiniao.R.id.rv_menu_list), 3, 0); // 联系顾问
        Dialog chooser = SignSteps.dialogWith("李顾问");
        MeSteps.clickChild(chooser.findViewById(com.pribevel.yunzhiniao.R.id.recyclerView), 1, 0);
        chooser.findViewById(com.pribevel.yunzhiniao.R.id.button_confirm).performClick();
        Conversation line = Screens.nextStarted().getParcelableExtra("conversation");
        assertEquals("20002", line.target);
        assertEquals(502, line.line);
        ConversationActivityTest.send(ConversationActivityTest.start("20002", 502), "想了解会员活动");
        assertEquals(1, ChatManager.Instance().getMessages(line, 0, true, 20, null).size());
    }

    /** With location allowed, a brand tap locates the user (the old module's AMap client) and enters the brand's store. */
    @Test
    public void tappingABrandWithLocationAllowedEntersItsStore() {
        // the launcher, as each start of the app passes it, with the first run's terms accepted
        SPUtils.getInstance().put("first", true);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        assertNotNull("the launcher moves on", Screens.nextStarted());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity brands = landOnBrandSearch();
        RecyclerView list = brands.findViewById(com.pribevel.yunzhiniao.R.id.rv_brand);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, 2); // 东城咖啡, brand 202
        // the location client answers (here with no fix on the phone: its error code), then the store search
        Intent[] shop = new Intent[1];
        assertTrue("store entered", HomeSteps.await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return (shop[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        }));
        assertEquals("com.garrario.module_shop.activity.ShopMainActivity", shop[0].getComponent().getClassName());
        assertTrue(shop[0].getStringExtra("parameter"), shop[0].getStringExtra("parameter").contains("\"storeId\":\"103\""));
    }

    /** The brand page's topic banner, its 去看看 row and its category tiles open the store's topic and goods. */
    @Test
    public void brandPageTopicsAndCategoriesOpenTheStoresTopicAndGoods() {
        // a brand of the user's own with its store, a goods item in 杯具 and a topic of its own
        JsonObject brand = Server.store().brand.getAsJsonArray("brands").get(0).getAsJsonObject().deepCopy();
        brand.addProperty("id", 231);
        brand.addProperty("bizType", "2"); // not of industry 1, which another test counts
        brand.addProperty("brandName", "松间琴坊");
        Server.store().brand.getAsJsonArray("brands").add(brand);
        JsonObject store = Server.store().shop.store("101").deepCopy();
        store.addProperty("storeId", "s231");
        store.addProperty("storeName", "松间琴坊湖滨店");
        store.addProperty("brandId", "231");
        store.addProperty("brandName", "松间琴坊");
        Server.store().shop.stores.add(store);
        JsonObject cup = Server.store().shop.product("105").deepCopy();
        cup.addProperty("productId", "931");
        cup.addProperty("productName", "竹节茶杯");
        cup.addProperty("brandId", "231");
        Server.store().shop.products.put("931", cup);
        JsonObject topic = new JsonObject();
        topic.addProperty("id", "t231");
        topic.addProperty("title", "琴茶雅集");
        topic.addProperty("orgId", "101");
        topic.add("productIds", new JsonArray());
        topic.getAsJsonArray("productIds").add("931");
        Server.store().shop.topics.put("t231", topic);
        Activity brands = landOnBrandSearch();
        RecyclerView list = brands.findViewById(com.pribevel.yunzhiniao.R.id.rv_brand);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, adapter.getItemCount() - 1);
        AppStatusManager.setAppStatus(2);
        Activity page = Screens.start(Screens.nextStarted());
        RecyclerView home = page.findViewById(com.garrario.module_shop.R.id.recyclerView);
        assertTrue(HomeSteps.await(() -> Screens.texts(CardActivityTest.row(home, 3)).contains("琴茶雅集")));
        // the topic banner, then the topic's 去看看 row, open the topic with the store's goods item
        Banner banner = CardActivityTest.row(home, 0).findViewById(com.garrario.module_shop.R.id.banner);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        assertTopicShown(Screens.nextStarted());
        CardActivityTest.row(home, 3).performClick();
        assertTopicShown(Screens.nextStarted());
        // the 杯具 tile lists the store's goods of it, not another brand's
        MeSteps.clickChild(CardActivityTest.row(home, 2).findViewById(com.garrario.module_shop.R.id.recycle_commodity), 0, 0);
        Activity goods = Screens.start(Screens.nextStarted());
        assertTrue(HomeSteps.await(() -> Screens.texts(goods.getWindow().getDecorView()).contains("竹节茶杯")));
        assertFalse(Screens.texts(goods.getWindow().getDecorView()).contains("陶瓷马克杯"));
    }

    /** The brand page's 附近 tab lists the store nearest the phone first, and its topic page only the brand's goods. */
    @Test
    public void brandPageListsTheNearestStoreFirstAndOnlyItsGoodsInATopic() {
        // a goods item of 东城咖啡 in the topic 星河书店's page shows
        JsonObject beans = Server.store().shop.product("105").deepCopy();
        beans.addProperty("productId", "937");
        beans.addProperty("productName", "拿铁咖啡豆");
        beans.addProperty("brandId", "202");
        Server.store().shop.products.put("937", beans);
        Server.store().shop.topics.get("t1").getAsJsonArray("productIds").add("937");
        // the launcher with the terms accepted; the phone stands by 王府井店 (1.3 km from 旗舰店), location allowed
        SPUtils.getInstance().put("first", true);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        assertNotNull(Screens.nextStarted());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(116.406);
        fix.setLatitude(39.918);
        fix.setTime(System.currentTimeMillis());
        org.robolectric.shadows.ShadowLocationManager phone = Shadows.shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE));
        phone.setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        phone.setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, fix);
        Activity brands = landOnBrandSearch();
        RecyclerView list = brands.findViewById(com.pribevel.yunzhiniao.R.id.rv_brand);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0); // 星河书店, brand 201
        Intent[] shop = new Intent[1];
        assertTrue("store entered", HomeSteps.await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return (shop[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        }));
        AppStatusManager.setAppStatus(2);
        Activity page = Screens.start(shop[0]);
        // the topic banner opens the topic with the brand's goods only
        RecyclerView home = page.findViewById(com.garrario.module_shop.R.id.recyclerView);
        assertTrue(HomeSteps.await(() -> home.getAdapter().getItemCount() > 0));
        Banner banner = CardActivityTest.row(home, 0).findViewById(com.garrario.module_shop.R.id.banner);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        Activity topic = Screens.start(Screens.nextStarted());
        assertTrue(HomeSteps.await(() -> Screens.texts(topic.getWindow().getDecorView()).contains("陶瓷马克杯")));
        assertFalse(Screens.texts(topic.getWindow().getDecorView()).contains("拿铁咖啡豆"));
        // 附近: the brand's stores, nearest first
        page.findViewById(com.garrario.module_shop.R.id.rb_nearby).performClick();
        android.view.View pager = page.findViewById(com.garrario.module_shop.R.id.viewPager);
        List<String> shown = new java.util.ArrayList<>();
        assertTrue(HomeSteps.await(() -> {
            pager.measure(1080 | android.view.View.MeasureSpec.EXACTLY, 1920 | android.view.View.MeasureSpec.EXACTLY);
            pager.layout(0, 0, 1080, 1920);
            shown.clear();
            shown.addAll(Screens.texts(pager));
            return shown.contains("星河书店旗舰店") && shown.contains("星河书店王府井店");
        }));
        assertTrue(String.valueOf(shown), shown.indexOf("星河书店王府井店") < shown.indexOf("星河书店旗舰店"));
    }

    /** A category tile on another org's brand page leaves the member's shop tab on the member's own store. */
    @Test
    public void anotherOrgsCategoryTileLeavesTheMembersShopOnItsStore() {
        // a goods item of 东城咖啡 (org 102, store 103) in 裤装
        JsonObject trousers = Server.store().shop.product("103").deepCopy();
        trousers.addProperty("productId", "932");
        trousers.addProperty("productName", "咖啡师工装裤");
        trousers.addProperty("brandId", "202");
        Server.store().shop.products.put("932", trousers);
        // a member of 101 on the shell's shop tab, then the org home's brand directory
        HomeSteps.guideToOrg("101");
        HomeActivity main = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        main.findViewById(com.pribevel.yunzhiniao.R.id.rb_home).performClick();
        app.nearby.shop.ShopHomeFragment shop = (app.nearby.shop.ShopHomeFragment) main.presenter.fragments[0];
        assertTrue(HomeSteps.await(() -> !shop.contentLoader.items.isEmpty()));
        main.presenter.fragments[1].getView().findViewById(com.pribevel.yunzhiniao.R.id.iv_menu).performClick();
        Activity brands = Screens.start(Screens.nextStarted());
        int listed = Server.store().brand.getAsJsonArray("brands").size();
        assertTrue(HomeSteps.await(() -> count(brands, com.pribevel.yunzhiniao.R.id.rv_brand) == listed));
        RecyclerView list = brands.findViewById(com.pribevel.yunzhiniao.R.id.rv_brand);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, 2); // 东城咖啡
        AppStatusManager.setAppStatus(2);
        Activity page = Screens.start(Screens.nextStarted());
        RecyclerView home = page.findViewById(com.garrario.module_shop.R.id.recyclerView);
        assertTrue(HomeSteps.await(() -> Screens.texts(CardActivityTest.row(home, 2)).contains("裤装")));
        // its 裤装 tile lists its goods; back to the shell
        MeSteps.clickChild(CardActivityTest.row(home, 2).findViewById(com.garrario.module_shop.R.id.recycle_commodity), 0, 0);
        Activity goods = Screens.start(Screens.nextStarted());
        assertTrue(HomeSteps.await(() -> Screens.texts(goods.getWindow().getDecorView()).contains("咖啡师工装裤")));
        goods.finish();
        page.finish();
        brands.finish();
        // the shop tab's 休闲衬衫 opens in the member's store 101
        int row = shop.contentLoader.items.indexOf(shop.contentLoader.items.stream().filter(com.garrario.module_shop.entity.home.BinderCategoryBean.class::isInstance).findFirst().get());
        Banner offers = CardActivityTest.row(shop.recyclerView, row).findViewById(com.pribevel.yunzhiniao.R.id.banner_commodity);
        RecyclerView pages = (RecyclerView) offers.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (Screens.texts(pages.getChildAt(i)).contains("休闲衬衫")) {
                pages.getChildAt(i).performClick();
            }
        }
        Intent next = Screens.nextStarted();
        assertTrue(next.getStringExtra("parameter"), next.getStringExtra("parameter").contains("\"storeId\":\"101\""));
        Activity detail = Screens.start(next);
        assertTrue(HomeSteps.await(() -> Screens.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("星河书店", "休闲衬衫"))));
    }

    /** 探索's menu opens the brand directory, whose two tab pictures show in a bar of ordinary height (below the header) and open their pages. */
    @Test
    public void brandDirectoryTabsShowTheirPicturesAndOpenTheirPages() {
        HomeSteps.guideToOrg("101");
        HomeActivity main = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        Screens.tap(main.rbExplore);
        app.home.enterprise.EnterpriseHomeFragment explore = (app.home.enterprise.EnterpriseHomeFragment) main.presenter.fragments[1];
        assertTrue(HomeSteps.await(() -> explore.menuIcon != null));
        Screens.tap(explore.menuIcon);
        BrandActivity2 brands = (BrandActivity2) Screens.start(Screens.nextStarted());
        assertTrue("tabs built", HomeSteps.await(() -> brands.lastTab != null));
        android.widget.ImageView list = (android.widget.ImageView) brands.firstTab.getCustomViews().get(0);
        android.widget.ImageView news = (android.widget.ImageView) brands.lastTab.getCustomViews().get(0);
        assertTrue("pictures loaded", HomeSteps.await(() -> list.getDrawable() != null && news.getDrawable() != null));
        // the news picture's tab opens the news page
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a moment on the screen: the bar's scroll to its tab ends
        Screens.tap(news);
        float density = brands.getResources().getDisplayMetrics().density;
        assertTrue("bar height " + brands.tabSegment.getHeight(), brands.tabSegment.getHeight() > 0 && brands.tabSegment.getHeight() <= 56 * density);
        android.graphics.Rect bar = onScreen(brands.tabSegment);
        // The public header's text stands at the top, above the tabs
        assertTrue("品牌精选".contentEquals(brands.titleText.getText()) && brands.titleText.isShown() && onScreen(brands.titleText).bottom <= bar.top);
        // Below the status bar's pad
        assertTrue(brands.titleBarLayout.getHeight() > 0 && onScreen(brands.titleText).top >= onScreen(brands.titleBarLayout).bottom);
        for (android.widget.ImageView icon : new android.widget.ImageView[]{list, news}) {
            android.graphics.Rect shown = onScreen(icon);
            assertTrue(shown + " in " + bar, icon.isShown() && !shown.isEmpty() && bar.contains(shown));
        }
        assertTrue(brands.headerBinder.fragments[1] instanceof news.ui.NewsTabFragment && brands.headerBinder.fragments[1].isVisible());
        assertFalse(brands.headerBinder.fragments[0].isVisible());
        // the list picture's tab opens the brand list again
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.tap(list);
        assertTrue(brands.headerBinder.fragments[0] instanceof app.home.brand.BrandFragment && brands.headerBinder.fragments[0].isVisible());
        assertFalse(brands.headerBinder.fragments[1].isVisible());
    }

    private static android.graphics.Rect onScreen(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static void assertTopicShown(Intent next) {
        Activity detail = Screens.start(next);
        assertTrue(HomeSteps.await(() -> Screens.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("琴茶雅集", "竹节茶杯"))));
    }

    static Activity landOnBrandSearch() {
        Screens.awaitHttp();
        Server.store().userByPhone("13800138000").jumpGuide.addProperty("forwardType", 2);
        Intent landing = HomeSteps.signInToLanding();
        assertEquals("com.garrario.module_home.activity.enterprise.BrandActivity2", landing.getComponent().getClassName());

        Activity brands = Screens.start(landing);
        // industries, then the brands of every industry (no industry picked: "-1")
        int listed = Server.store().brand.getAsJsonArray("brands").size();
        assertTrue("brands listed", HomeSteps.await(() -> count(brands, com.pribevel.yunzhiniao.R.id.rv_brand) == listed));
        return brands;
    }

    static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
