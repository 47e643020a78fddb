package app.home.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.google.gson.JsonObject;

import com.garrario.module_home.activity.enterprise.AffiliatesActivity;
import com.garrario.module_home.activity.enterprise.BrandActivity2;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Consumer;

import app.home.HomeSteps;
import app.host.Screens;
import server.Server;

/** The organisation home feed (tab 1 of /main/merge) loads its sections; a tile or notice opens. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseHomeFragmentTest {

    private static EnterpriseHomeFragment openOrgHome() {
        HomeSteps.guideToOrg("101");
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
        assertTrue("feed loaded", HomeSteps.await(() -> feed.presenter.enterpriseHome != null));
        return feed;
    }

    @Test
    public void feedShowsItsSectionsAndTheNoticeOpens() {
        EnterpriseHomeFragment feed = openOrgHome();
        assertEquals("会费缴纳通知", feed.richTitle.getText().toString());
        assertEquals("组织概况", feed.rankOneText.getText().toString());
        assertEquals(5, feed.presenter.kingView.getData().size());
        // The org's seeded brand show heads the sections, then news, activities, posts
        assertEquals(4, feed.presenter.headerAdapter.getData().size());
        assertTrue(HomeSteps.await(() -> Screens.texts(feed.recyclerView2).containsAll(
                Arrays.asList("星河书店 · 星河画廊", "协会旗下的书店与画廊", "协会召开年度会员大会"))));

        feed.noticeLayout.performClick();
        Intent notice = Screens.nextStarted();
        assertEquals("nt1", notice.getStringExtra("noticeId"));
    }

    /** A pull reloads the org home: its footer shows once, with the org's words as they now are. */
    @Test
    public void pullingTheFeedKeepsOneFooter() {
        EnterpriseHomeFragment feed = openOrgHome();
        assertTrue("footer", HomeSteps.await(() -> feed.presenter.headerAdapter.hasFooterLayout()));
        JsonObject org = Server.store().me.orgs.get("101");
        String name = org.get("orgName").getAsString();
        org.addProperty("orgName", "星河文化新协会");
        try {
            Screens.pull(feed.refreshLayout2);
            assertTrue("reloaded", HomeSteps.await(() -> Screens.texts(feed.presenter.headerAdapter.getFooterLayout()).contains("星河文化新协会")));
            assertEquals(1, feed.presenter.headerAdapter.getFooterLayout().getChildCount());
        } finally {
            // the stand-in's store outlives the test
            org.addProperty("orgName", name);
        }
    }

    @Test
    public void feedShowsTheOrgsBannersActivitiesAndPosts() {
        // another member publishes an activity and a post on org 101, as the server stores them
        JsonObject activity = new JsonObject();
        activity.addProperty("kind", "0");
        activity.addProperty("id", "a-feed");
        activity.addProperty("orgId", "101");
        activity.addProperty("title", "秋夜诗歌朗读会");
        activity.addProperty("address", "湖畔书房");
        activity.addProperty("createTime", "2030-01-01 10:00:00");
        activity.addProperty("cover", Server.baseUrl() + "/files/launch_ad.png");
        JsonObject post = new JsonObject();
        post.addProperty("id", "p-feed");
        post.addProperty("orgId", "101");
        post.addProperty("noveltyTitle", "");
        post.addProperty("noveltyContent", "湖边的银杏黄了");
        post.addProperty("verifyState", "1");
        post.addProperty("createTime", "2030-01-01 11:00:00");
        Server.store().me.user("10002").activities.add(activity);
        Server.store().me.user("10002").posts.add(post);

        EnterpriseHomeFragment feed = openOrgHome();
        assertEquals(1, feed.presenter.eventRouter.getRealCount());
        Screens.tap(((HomeActivity) feed.getActivity()).rbExplore);
        feed.recyclerView2.scrollToPosition(2); // below the news, whose pictures hold 150dp
        assertTrue(HomeSteps.await(() -> Screens.texts(feed.recyclerView2).contains("秋夜诗歌朗读会")));
        // The activity's served cover fills its page above the words, not 1 px high
        View[] page = new View[1];
        assertTrue("cover loaded", HomeSteps.await(() -> {
            layOut(feed.recyclerView2.getRootView());
            page[0] = ((RecyclerView) feed.presenter.activitySection.bannerView.getViewPager2().getChildAt(0)).getChildAt(0);
            return page[0] != null && ((ImageView) page[0].findViewById(com.pribevel.yunzhiniao.R.id.image_bg)).getDrawable() instanceof BitmapDrawable;
        }));
        ImageView cover = page[0].findViewById(com.pribevel.yunzhiniao.R.id.image_bg);
        Screens.tap(cover); // a finger on it brings it in sight
        Rect shown = onScreen(cover), words = onScreen(page[0].findViewById(com.pribevel.yunzhiniao.R.id.tv_banner_title));
        Rect last = onScreen(page[0].findViewById(com.pribevel.yunzhiniao.R.id.tv_sub_title_time)), whole = onScreen(page[0]);
        assertTrue("cover " + shown + " words " + words + ".." + last + " page " + whole, whole.bottom <= 640 * cover.getResources().getDisplayMetrics().density && shown.top == whole.top
                && shown.bottom == words.top && last.bottom == whole.bottom - page[0].getPaddingBottom());
        assertTrue("cover " + cover.getDrawable().getIntrinsicHeight() + " px high", cover.getDrawable().getIntrinsicHeight() > 16);
        feed.recyclerView2.scrollToPosition(3);
        assertTrue(HomeSteps.await(() -> Screens.texts(feed.recyclerView2).contains("湖边的银杏黄了")));
    }

    /** The seeded 春季读书会 on 探索's activity banner opens its detail. */
    @Test
    public void seededActivityOnExploresBannerOpensItsDetail() {
        EnterpriseHomeFragment feed = openOrgHome();
        Screens.tap(((HomeActivity) feed.getActivity()).rbExplore);
        feed.recyclerView2.scrollToPosition(2);
        assertTrue(HomeSteps.await(() -> Screens.texts(feed.recyclerView2).contains("春季读书会")));
        View[] page = new View[1];
        assertTrue(HomeSteps.await(() -> {
            layOut(feed.recyclerView2.getRootView());
            page[0] = ((RecyclerView) feed.presenter.activitySection.bannerView.getViewPager2().getChildAt(0)).getChildAt(0);
            return page[0] != null;
        }));
        Screens.tap(page[0].findViewById(com.pribevel.yunzhiniao.R.id.image_bg));
        Activity detail = Screens.start(Screens.nextStarted());
        assertTrue(HomeSteps.await(() -> Screens.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("春季读书会", "杭州市西湖区文三路1号"))));
    }

    /** Another org's home, opened as a consultant's store card opens it (/home/Enterprise_SearchHome), shows that org's feed. */
    @Test
    public void anotherOrgsHomeShowsItsFeed() {
        JsonObject news = new JsonObject();
        news.addProperty("id", "cn-102");
        news.addProperty("navId", "21");
        news.addProperty("title", "联盟路演日报名开始");
        news.addProperty("content", "下月初在中山路举行。");
        news.addProperty("createTime", "2030-01-01 09:00:00");
        Server.store().publish.companyNews.computeIfAbsent("102", k -> new ArrayList<>()).add(news);

        HomeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        OrgParam org = new OrgParam();
        org.setOrgId("102");
        org.setCertification(true);
        org.setPrivateDomain(System.getProperty("app.baseUrl") + "/org/102");
        org.setOrgName("城东创业者联盟");
        RouterUtil.navActivity("/home/Enterprise_SearchHome", org);
        Activity home = Screens.start(Screens.nextStarted());
        RecyclerView feed = home.findViewById(com.pribevel.yunzhiniao.R.id.recyclerView);
        assertTrue(HomeSteps.await(() -> Screens.texts(home.getWindow().getDecorView()).contains("城东创业者联盟")));
        assertTrue(HomeSteps.await(() -> feed.getAdapter().getItemCount() > 2));
        feed.scrollToPosition(2);
        assertTrue(HomeSteps.await(() -> Screens.texts(feed).contains("联盟路演日报名开始")));
    }

    /** Until the returned step runs, the server's org home data (indexPageData) goes out through the change. */
    @SuppressWarnings("unchecked")
    private static Runnable changeHomeData(Consumer<JsonObject> change) throws ReflectiveOperationException {
        Field routes = Server.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        String[] paths = {"/yzn/api/v2/org/index/indexPageData", "/yzn/api/org/index/indexPageData", "/pd/api/org/index/indexPageData"};
        Server.Endpoint served = ((Map<String, Server.Endpoint>) routes.get(null)).get(paths[0]);
        Server.route(request -> {
            JsonObject data = (JsonObject) served.handle(request);
            change.accept(data);
            return data;
        }, paths);
        return () -> Server.route(served, paths);
    }

    /** Signs in and opens org 102's home as a consultant's store card does (/home/Enterprise_SearchHome), its feed loaded. */
    private static Activity openAnotherOrgsHome() {
        HomeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        OrgParam org = new OrgParam();
        org.setOrgId("102");
        org.setCertification(true);
        org.setPrivateDomain(System.getProperty("app.baseUrl") + "/org/102");
        RouterUtil.navActivity("/home/Enterprise_SearchHome", org);
        Activity home = Screens.start(Screens.nextStarted());
        RecyclerView feed = home.findViewById(com.pribevel.yunzhiniao.R.id.recyclerView);
        assertTrue(HomeSteps.await(() -> feed.getAdapter().getItemCount() > 2));
        return home;
    }

    /** Home data whose posts block carries no list: the org's feed and another org's home still show their sections. */
    @Test
    public void postsBlockWithoutAListLeavesTheFeedsShowing() throws Exception {
        Runnable undo = changeHomeData(data -> data.getAsJsonObject("componentInterFlowRespVo").remove("list"));
        try {
            Activity home = openAnotherOrgsHome();
            assertTrue(Screens.texts(home.getWindow().getDecorView()).contains("组织概况"));
            EnterpriseHomeFragment feed = openOrgHome();
            assertTrue(HomeSteps.await(() -> feed.presenter.headerAdapter.getData().size() == 4));
        } finally {
            undo.run();
        }
    }

    /** Another org's home whose server lists two fixed tiles: a finger on the third, which no tile filled, opens nothing. */
    @Test
    public void unfilledThirdTileOfAnotherOrgsHomeOpensNothing() throws Exception {
        Runnable undo = changeHomeData(data -> data.getAsJsonObject("indexKingKongMenuRespVo").getAsJsonArray("indexFixKingKongList").remove(2));
        try {
            Activity home = openAnotherOrgsHome();
            Screens.tap(home.findViewById(com.pribevel.yunzhiniao.R.id.iv_rk_three));
            assertNull(Screens.nextStarted());
        } finally {
            undo.run();
        }
    }

    /**
     * From the launcher, 探索 shows the org header's words at the top left
     * beside a menu icon that a finger opens the brand directory with; its top banner's served
     * picture fills the banner, its menu icons are 44dp squares above their words and its news
     * picture holds a fixed height.
     */
    @Test
    public void exploreShowsTheOrgHeaderAMenuIconAndPicturesOfTheirPlacesSize() {
        HomeSteps.guideToOrg("101");
        HomeActivity main = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        Screens.tap(main.rbExplore);
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) main.presenter.fragments[1];
        View root = main.getWindow().getDecorView();
        float dp = main.getResources().getDisplayMetrics().density;
        ImageView[] banner = new ImageView[1];
        assertTrue("feed and pictures loaded", HomeSteps.await(() -> {
            layOut(root);
            RecyclerView pages = (RecyclerView) feed.topBanner.getViewPager2().getChildAt(0);
            banner[0] = pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(com.pribevel.yunzhiniao.R.id.image_bg);
            return feed.presenter.enterpriseHome != null && banner[0] != null && banner[0].getDrawable() instanceof BitmapDrawable
                    && feed.recyclerView2.findViewById(com.pribevel.yunzhiniao.R.id.iv_news_img) != null;
        }));
        // the org header's words at the top left, the menu icon (drawn) to their right
        assertEquals("星河组织", feed.publicTitle.getText().toString());
        Rect header = onScreen(feed.headerLayout);
        Rect title = onScreen(feed.publicTitle);
        assertTrue(title + " in " + header, feed.publicTitle.isShown() && !title.isEmpty() && header.contains(title)
                && title.bottom < 100 * dp && title.left < root.getWidth() / 4);
        Rect menu = onScreen(feed.menuIcon);
        assertTrue("menu " + menu + " drawable " + feed.menuIcon.getDrawable(), feed.menuIcon.isShown()
                && feed.menuIcon.getDrawable() != null && !menu.isEmpty() && header.contains(menu)
                && menu.left >= title.right && menu.top < title.bottom && menu.bottom > title.top);
        // the top banner's served picture at the banner's full height, not cropped to a line
        assertEquals(Math.round(160 * dp), feed.topBanner.getHeight());
        assertEquals(feed.topBanner.getHeight(), banner[0].getHeight());
        assertTrue("banner picture " + banner[0].getDrawable().getIntrinsicHeight() + " px high",
                banner[0].getDrawable().getIntrinsicHeight() > 16);
        // the menus' icons: 44dp squares, centred above their words
        RecyclerView kings = feed.kingKongLayout.findViewById(com.pribevel.yunzhiniao.R.id.recycler_king_kong);
        assertEquals(5, kings.getChildCount());
        for (int i = 0; i < kings.getChildCount(); i++) {
            View item = kings.getChildAt(i);
            ImageView icon = item.findViewById(com.pribevel.yunzhiniao.R.id.iv_menu_img);
            Rect shown = onScreen(icon);
            Rect words = onScreen(item.findViewById(com.pribevel.yunzhiniao.R.id.tv_Title));
            assertTrue("icon " + shown + " words " + words, icon.isShown() && shown.width() == Math.round(44 * dp)
                    && shown.height() == Math.round(44 * dp) && shown.bottom <= words.top
                    && Math.abs(shown.centerX() - onScreen(item).centerX()) <= 1);
        }
        // the news picture at its fixed height
        ImageView news = feed.recyclerView2.findViewById(com.pribevel.yunzhiniao.R.id.iv_news_img);
        assertTrue("news picture " + news.getHeight(), news.getHeight() == Math.round(150 * dp) && news.getDrawable() != null);
        // a finger on the menu icon opens the brand directory
        Screens.tap(feed.menuIcon);
        Intent next = Screens.nextStarted();
        assertEquals(BrandActivity2.class.getName(), next.getComponent().getClassName());
    }

    /** Lays the window out at phone size (360 x 640 dp), as Screens.tap does. */
    private static void layOut(View root) {
        float dp = root.getResources().getDisplayMetrics().density;
        root.measure(View.MeasureSpec.makeMeasureSpec(Math.round(360 * dp), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(640 * dp), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void fixedTileOpensTheAffiliates() {
        EnterpriseHomeFragment feed = openOrgHome();
        assertEquals("旗下机构", feed.rankTwoText.getText().toString());
        feed.rankTwoLayout.performClick();
        Intent affiliates = Screens.nextStarted();
        assertEquals(AffiliatesActivity.class.getName(), affiliates.getComponent().getClassName());
    }

    @Test
    public void uncertifiedOrgKeepsItsTilesClosed() {
        EnterpriseHomeFragment feed = openOrgHome();
        feed.presenter.enterpriseHome.getIndexOrgInfo().setCertificationStatus(0);
        feed.rankOneLayout.performClick();
        assertNull(Screens.nextStarted());
    }
}
