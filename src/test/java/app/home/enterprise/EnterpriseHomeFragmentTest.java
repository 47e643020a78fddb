package app.home.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.google.gson.JsonObject;

import com.garrario.module_home.activity.enterprise.AffiliatesActivity;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.home.HomeSteps;
import app.host.Screens;
import server.Server;

/** Issue 6 job 5: the organisation home feed (tab 1 of /main/merge) loads its sections; a tile or notice opens. */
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
        // issue 48 item 8: the org's seeded brand show heads the sections, then news, activities, posts
        assertEquals(4, feed.presenter.headerAdapter.getData().size());
        assertTrue(HomeSteps.await(() -> Screens.texts(feed.recyclerView2).containsAll(
                Arrays.asList("星河书店 · 星河画廊", "协会旗下的书店与画廊", "协会召开年度会员大会"))));

        feed.noticeLayout.performClick();
        Intent notice = Screens.nextStarted();
        assertEquals("nt1", notice.getStringExtra("noticeId"));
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
        assertTrue(HomeSteps.await(() -> Screens.texts(feed.recyclerView2).contains("秋夜诗歌朗读会")));
        feed.recyclerView2.scrollToPosition(3);
        assertTrue(HomeSteps.await(() -> Screens.texts(feed.recyclerView2).contains("湖边的银杏黄了")));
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
