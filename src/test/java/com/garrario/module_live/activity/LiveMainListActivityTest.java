package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_live.entity.HomeListSection;
import com.garrario.module_live.entity.HomeLiveItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.host.Screens;

/** Job: the live home of an org (route /live/main_list): living room, upcoming lives, hot videos. */
@RunWith(RobolectricTestRunner.class)
public class LiveMainListActivityTest {

    static LiveMainListActivity open() {
        Screens.awaitHttp();
        OrgParam org = new OrgParam().setOrgId("101").setPrivateDomain(System.getProperty("app.baseUrl"));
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
}
