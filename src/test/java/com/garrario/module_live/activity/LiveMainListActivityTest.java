package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_me.activity.MeSteps;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.home.HorizontalKingListBean;
import com.garrario.module_live.entity.HomeListSection;
import com.garrario.module_live.entity.HomeLiveItemBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.home.HomeSteps;
import app.home.enterprise.EnterpriseHomeFragment;
import app.host.Screens;
import server.LiveStore;
import server.Server;

/** Job: the live home of an org (route /live/main_list): living room, upcoming lives, hot videos. */
@RunWith(RobolectricTestRunner.class)
public class LiveMainListActivityTest {

    static LiveMainListActivity open() {
        return open("101");
    }

    static LiveMainListActivity open(String orgId) {
        Screens.awaitHttp();
        OrgParam org = new OrgParam().setOrgId(orgId).setPrivateDomain(System.getProperty("app.baseUrl"));
        ARouter.getInstance().build("/live/main_list").withObject("parameter", org).navigation();
        LiveMainListActivity home = (LiveMainListActivity) Screens.start(Screens.nextStarted());
        LiveSoonListActivityTest.settle(() -> home.adapter.getData().size() > 2);
        return home;
    }

    @Test
    public void homeListsLivingSoonAndHotVideosAndEntersTheRoom() {
        LiveMainListActivity home = open();
        List<HomeListSection> sections = home.adapter.getData();
        HomeLiveItemBean living = (HomeLiveItemBean) sections.get(1).getObject();
        assertEquals("room-live", living.getRoomId());
        assertEquals(2, sections.get(3).getBeanList().size());
        // three hot videos, then the "more" row (the org has twelve)
        assertEquals(4, sections.get(5).getItemType());
        assertEquals(4, sections.get(7).getItemType());
        assertEquals(6, sections.get(8).getItemType());

        home.onRoomItemAction(1, living);
        Intent room = Screens.nextStarted();
        assertEquals(LivingActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("room-live", room.getStringExtra("roomId"));
    }

    @Test
    public void placeholderRowIsIgnoredAndMoreOpensTheVideoList() {
        LiveMainListActivity home = open();
        // the "-1" placeholder (no living room) asks for nothing
        home.onRoomItemAction(1, home.viewModel.createPlaceholder());
        assertFalse(home.viewModel.starting);
        home.openSoonList("hotVideo");
        Intent next = Screens.nextStarted();
        assertEquals(LiveSoonListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachOrgListsItsOwnLivesAndVideos() {
        // an upcoming live and a video of org 102, besides org 101's seeded ones
        LiveStore.Room room = new LiveStore.Room();
        room.roomId = "room-102-night";
        room.id = "live-102-night";
        room.orgId = "102";
        room.liveStatus = 1;
        room.startsAt = System.currentTimeMillis() + 2 * 3_600_000L;
        room.info.addProperty("liveName", "创业者夜谈");
        JsonObject video = new JsonObject();
        video.addProperty("id", "v-102-pitch");
        video.addProperty("orgId", "102");
        video.addProperty("title", "路演日全程回放");
        video.addProperty("total", "7");
        synchronized (Server.store().live) {
            Server.store().live.rooms.put(room.roomId, room);
            Server.store().live.videos.add(0, video);
        }

        String shown102 = new Gson().toJson(open("102").adapter.getData());
        assertTrue(shown102.contains("创业者夜谈") && shown102.contains("路演日全程回放"));
        assertFalse(shown102.contains("room-live") || shown102.contains("城市发展论坛精彩回顾"));
        String shown101 = new Gson().toJson(open("101").adapter.getData());
        assertTrue(shown101.contains("room-live"));
        assertFalse(shown101.contains("创业者夜谈") || shown101.contains("路演日全程回放"));
    }

    /** The org home's 直播 tile opens that org's live home, for each org. */
    @Test
    public void theOrgHomesLiveTileOpensItsLiveHome() {
        LiveStore.Room room = new LiveStore.Room();
        room.roomId = "room-102-run";
        room.id = "live-102-run";
        room.orgId = "102";
        room.liveStatus = 2;
        room.startsAt = System.currentTimeMillis() - 600_000L;
        room.info.addProperty("liveName", "周末夜跑直播");
        synchronized (Server.store().live) {
            Server.store().live.rooms.put(room.roomId, room);
        }
        for (String orgId : new String[]{"101", "102"}) {
            HomeSteps.guideToOrg(orgId);
            HomeActivity app = (HomeActivity) Screens.start(HomeSteps.signInToLanding());
            EnterpriseHomeFragment org = (EnterpriseHomeFragment) app.presenter.fragments[1];
            assertTrue(HomeSteps.await(() -> org.presenter.enterpriseHome != null));
            int tile = 0;
            while (!"直播".equals(((HorizontalKingListBean) org.presenter.kingView.getData().get(tile)).getName())) {
                tile++;
            }
            MeSteps.clickChild(org.getView().findViewById(com.pribevel.yunzhiniao.R.id.recycler_king_kong), tile, 0);
            LiveMainListActivity home = (LiveMainListActivity) Screens.start(Screens.nextStarted());
            LiveSoonListActivityTest.settle(() -> home.adapter.getData().size() > 2);
            assertEquals(orgId, home.parameter.getOrgId());
            String shown = new Gson().toJson(home.adapter.getData());
            assertTrue(shown, shown.contains("101".equals(orgId) ? "room-live" : "room-102-run"));
        }
    }
}
