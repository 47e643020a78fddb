package com.garrario.module_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_home.R;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_publish.activity.novelty.FashionPublishActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.host.Screens;
import server.Server;

/** Job 4: the "+" of /home/Main opens the publish sheet; its article entry starts the article publish screen. Its home tab shows the org's sections. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMainActivityPublishTest {

    private static CompanyMainActivity openMain() {
        MeSteps.signIn();
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        OrgParam org = new OrgParam();
        org.setOrgId("101"); // an org the seeded user has joined, opened as UnderOrgActivity opens one
        org.setCertification(true);
        RouterUtil.navActivity("/home/Main", org);
        CompanyMainActivity main = (CompanyMainActivity) Screens.start(Screens.nextStarted());
        MeSteps.await(() -> UserNManager.getUserNManager().getCurrentOrg() != null);
        assertEquals("101", UserNManager.getUserNManager().getCurrentOrg().getOrgId());
        while (Screens.nextStarted() != null) {
            // screens the home tabs asked for on the way are not followed here
        }
        return main;
    }

    @Test
    public void articleEntryOfThePlusSheetStartsArticlePublishing() {
        CompanyMainActivity main = openMain();
        main.findViewById(R.id.iv_center).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_news_publish).performClick();
        Intent publish = Screens.nextStarted();
        assertEquals(FashionPublishActivity.class.getName(), publish.getComponent().getClassName());
    }

    /** The home tab lays out its sections (headers with their "more" links), a news item of the org's among them. */
    @Test
    public void homeTabShowsTheOrgsSections() {
        JsonObject news = new JsonObject();
        news.addProperty("id", "cn-main");
        news.addProperty("navId", "11");
        news.addProperty("title", "书法班开始报名");
        news.addProperty("words", "每周六上午，名额二十人。");
        news.addProperty("createTime", "2030-01-01 09:00:00");
        Server.store().publish.companyNews.get("101").add(0, news);

        CompanyMainActivity main = openMain();
        RecyclerView home = main.findViewById(R.id.home);
        BaseBinderAdapter sections = (BaseBinderAdapter) home.getAdapter();
        assertTrue(MeSteps.await(() -> sections.getData().size() > 2));
        // the tab is short here: each row is brought into view to be laid out (the header view is row 0)
        home.scrollToPosition(1);
        assertTrue(MeSteps.await(() -> Screens.texts(home).contains("新闻资讯")));
        home.scrollToPosition(2);
        assertTrue(MeSteps.await(() -> Screens.texts(home).contains("书法班开始报名")));
    }
}
