package com.garrario.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_home.fragment.overview.LeaderDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.home.HomeSteps;
import app.home.enterprise.EnterpriseHomeFragment;
import app.home.organization.GroupLeaderFragment;
import app.host.Screens;
import app.pager.TabPagerAdapter;
import app.web.bridge.RichContentFragment;
import server.Server;

/** The org home's "组织概况" tile opens the overview (/home/org_introduction): its tabs, the profile page and a leader's details. */
@RunWith(RobolectricTestRunner.class)
public class OrgOverviewActivityTest {

    @Test
    public void overviewTileShowsTheProfileAndContactTabs() {
        HomeSteps.guideToOrg("101");
        // 林晓舟 holds ten positions, more than fit below the leader's photo
        JsonArray positions = Server.store().me.orgs.get("101").getAsJsonArray("leaders").get(0).getAsJsonObject()
                .getAsJsonArray("orgLeaderInfoRespVos").get(0).getAsJsonObject().getAsJsonArray("positionList");
        for (int i = 2; i <= 10; i++) {
            positions.add("理事" + i);
        }
        HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
        EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
        assertTrue("feed loaded", HomeSteps.await(() -> feed.presenter.enterpriseHome != null));
        feed.rankOneLayout.performClick();
        OrgOverviewActivity overview = (OrgOverviewActivity) Screens.start(Screens.nextStarted());

        assertTrue("tabs", HomeSteps.await(() -> overview.menuTab.getChildCount() == 3));
        assertEquals("机构简介", ((RadioButton) overview.menuTab.getChildAt(0)).getText().toString());
        assertEquals("领导团队", ((RadioButton) overview.menuTab.getChildAt(1)).getText().toString());
        assertEquals("联系我们", ((RadioButton) overview.menuTab.getChildAt(2)).getText().toString());
        assertTrue(((RadioButton) overview.menuTab.getChildAt(0)).isChecked());

        View decor = overview.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RichContentFragment profile = (RichContentFragment) ((TabPagerAdapter<?>) overview.viewPager.getAdapter()).getItem(0);
        assertTrue("profile page", HomeSteps.await(() -> profile.webHelper != null));
        WebView web = profile.webHelper.getWebCreator().getWebView();
        String page = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("星河文化协会"));
        assertTrue(page.contains("成立于2010年"));

        // The leaders tab; a finger on a leader's area (name, office, picture) opens the leader's details
        Screens.tap(overview.menuTab.getChildAt(1));
        GroupLeaderFragment leaders = (GroupLeaderFragment) ((TabPagerAdapter<?>) overview.viewPager.getAdapter()).getItem(1);
        assertTrue("leaders", HomeSteps.await(() -> leaders.adapter3.getData().size() == 2));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the leaders' page scrolls in: a frame, laid out and drawn
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        View lead = leaders.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.layout_lead);
        assertTrue(Screens.texts(lead).contains("林晓舟"));
        Screens.tap(lead);
        LeaderDetailActivity detail = (LeaderDetailActivity) Screens.start(Screens.nextStarted());
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("林晓舟", "会长")));
        // on a phone, the last position is laid out and shows when scrolled to
        RecyclerView.ViewHolder last = detail.recyclerView.findViewHolderForAdapterPosition(9);
        assertTrue("last position laid out", last != null);
        Screens.tap(last.itemView);
    }

    /** Scrolling the leaders, a leader without positions shows none, not those of the row scrolled off. */
    @Test
    public void leaderWithoutPositionShowsNoneWhenScrolledTo() {
        HomeSteps.guideToOrg("101");
        JsonArray team = Server.store().me.orgs.get("101").getAsJsonArray("leaders").get(0).getAsJsonObject()
                .getAsJsonArray("orgLeaderInfoRespVos");
        for (int i = 3; i <= 12; i++) {
            JsonObject leader = team.get(1).getAsJsonObject().deepCopy();
            leader.addProperty("userName", "理事" + i);
            leader.add("positionList", new JsonArray());
            leader.add("positionEnList", new JsonArray());
            team.add(leader);
        }
        try {
            HomeActivity home = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
            EnterpriseHomeFragment feed = (EnterpriseHomeFragment) home.presenter.fragments[1];
            assertTrue("feed loaded", HomeSteps.await(() -> feed.presenter.enterpriseHome != null));
            feed.rankOneLayout.performClick();
            OrgOverviewActivity overview = (OrgOverviewActivity) Screens.start(Screens.nextStarted());
            assertTrue("tabs", HomeSteps.await(() -> overview.menuTab.getChildCount() == 3));
            Screens.tap(overview.menuTab.getChildAt(1));
            GroupLeaderFragment leaders = (GroupLeaderFragment) ((TabPagerAdapter<?>) overview.viewPager.getAdapter()).getItem(1);
            assertTrue("leaders", HomeSteps.await(() -> leaders.adapter3.getData().size() == 12));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View decor = overview.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getWidth(), decor.getHeight());
            RecyclerView list = leaders.recyclerView;
            for (int step = 0; step < 60 && list.canScrollVertically(1); step++) {
                list.scrollBy(0, 150);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    int position = list.getChildAdapterPosition(row);
                    if (position >= 2) {
                        assertEquals("row " + position, "", ((TextView) row.findViewById(R.id.tv_personnel_office)).getText().toString());
                    }
                }
            }
            assertEquals(11, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
        } finally {
            while (team.size() > 2) {
                team.remove(team.size() - 1);
            }
        }
    }
}
