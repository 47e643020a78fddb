package news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_home.activity.enterprise.BrandActivity2;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.garrario.module_news.activity.ZiXuNavManagerActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.affiliates.Brand2TabSelectListener;
import app.home.HomeSteps;
import app.host.Screens;
import server.Server;

/** The news tab shows the user's channels, each channel's page listing its own news. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabFragmentTest {

    static final String[] TITLES = {"文化协会春季读书月启动", "城东创业者联盟发布年度报告", "小微企业扶持政策解读"};

    static void assertChannels(NewsTabFragment news) {
        assertTrue(HomeSteps.await(() -> news.pagerAdapter != null));
        assertEquals(3, news.pagerAdapter.getCount());
        for (int tab = 0; tab < 3; tab++) {
            news.tabSelectListener.onTabSelected(tab);
            NewsListFragment list = news.pagerAdapter.getItem(tab);
            assertTrue(HomeSteps.await(() -> list.adapter != null && list.adapter.getData().size() > 0));
            String rows = new Gson().toJson(list.adapter.getData());
            for (int other = 0; other < 3; other++) {
                assertEquals(rows, other == tab, rows.contains(TITLES[other]));
            }
        }
    }

    /** Signs in to the brand-page landing and taps its news tab; returns the tab's fragment. */
    public static NewsTabFragment brandLandingNews() {
        Screens.awaitHttp();
        Server.store().userByPhone("13800138000").jumpGuide.addProperty("forwardType", 2);
        // the user's own channels, as before any manager save (the store outlives a test)
        Server.store().publish.userNewsClasses.remove("10001");
        BrandActivity2 brand = (BrandActivity2) Screens.start(HomeSteps.signInToLanding());
        // initData sets placeholder fragments at once; the app bars' answer replaces them (and sets the tabs)
        assertTrue(HomeSteps.await(() -> brand.tabSegment != null
                && brand.headerBinder.fragments[brand.headerBinder.fragments.length - 1] instanceof NewsTabFragment));
        NewsTabFragment news = (NewsTabFragment) brand.headerBinder.fragments[brand.headerBinder.fragments.length - 1];
        assertTrue(HomeSteps.await(news::isAdded));
        // a tap on the last (news) tab, as the tab bar's listener gets it
        new Brand2TabSelectListener(brand).onTabClick(brand.headerBinder.fragments.length - 1);
        return news;
    }

    @Test
    public void brandPageNewsTabListsEachChannelsNews() {
        assertChannels(brandLandingNews());
    }

    /** A titled post (kind 1) without pictures is listed as a text row. */
    @Test
    public void aTitledPostWithoutPicturesIsListed() {
        JsonObject item = new JsonObject();
        item.addProperty("id", "n-post-1");
        item.addProperty("navId", "1");
        item.addProperty("kind", 1);
        item.addProperty("title", "协会志愿者招募");
        item.addProperty("words", "本周六上午集合。");
        item.addProperty("addTime", "2024-06-02 08:00:00");
        item.addProperty("videoState", "1");
        Server.store().publish.news.add(item);
        try {
            NewsTabFragment news = brandLandingNews();
            assertTrue(HomeSteps.await(() -> news.pagerAdapter != null && news.pagerAdapter.getCount() == 3));
            NewsListFragment culture = news.pagerAdapter.getItem(0);
            news.tabSelectListener.onTabSelected(0);
            assertTrue(HomeSteps.await(() -> culture.adapter != null
                    && new Gson().toJson(culture.adapter.getData()).contains("协会志愿者招募")));
        } finally {
            Server.store().publish.news.remove(item);
        }
    }

    @Test
    public void savedChannelsEachShowTheirOwnNews() {
        JsonObject item = new JsonObject();
        item.addProperty("id", "n-tech-1");
        item.addProperty("navId", "5");
        item.addProperty("kind", 0);
        item.addProperty("title", "机器人编程夏令营开营");
        item.addProperty("words", "三十名中学生参加了首期夏令营。");
        item.addProperty("addTime", "2024-06-01 08:00:00");
        item.add("images", new JsonArray());
        item.addProperty("videoState", "1");
        Server.store().publish.news.add(item);
        NewsTabFragment news = brandLandingNews();
        assertTrue(HomeSteps.await(() -> news.pagerAdapter != null && news.pagerAdapter.getCount() == 3));
        NewsListFragment policy = news.pagerAdapter.getItem(2);
        news.tabSelectListener.onTabSelected(2);
        assertTrue(HomeSteps.await(() -> policy.adapter != null && policy.adapter.getData().size() > 0));

        // 政策 (the third channel) out, 科技 in
        news.getView().findViewById(cn.rongcloud.im.R.id.iv_tab_manage).performClick();
        ZiXuNavManagerActivity manager = (ZiXuNavManagerActivity) Screens.start(Screens.nextStarted());
        manager.rightClickL();
        manager.currentAdapter.getOnItemChildClickListener().onItemChildClick(manager.currentAdapter, null, 2);
        manager.moreAdapter.getOnItemChildClickListener().onItemChildClick(manager.moreAdapter, null, 1);
        manager.rightClickL();
        assertTrue(HomeSteps.await(() -> manager.tabChanged));
        assertEquals(Arrays.asList("1", "2", "5"), Server.store().publish.userNewsClasses.get("10001"));
        manager.onBackPressedSupport();

        assertTrue(HomeSteps.await(() -> news.pagerAdapter.getCount() == 3 && news.pagerAdapter.getItem(2) != policy));
        news.tabSelectListener.onTabSelected(2);
        assertTrue(HomeSteps.await(() -> {
            String shown = String.join("|", Screens.texts(news.viewPager));
            return shown.contains("机器人编程夏令营开营") && !shown.contains(TITLES[2]);
        }));
    }
}
