package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pribevel.yunzhiniao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import server.Server;

/** Job: an upcoming live (route /live/soon_detail): its details, and entering once it is near. */
@RunWith(RobolectricTestRunner.class)
public class LiveSoonDetailActivityTest {

    static LiveSoonDetailActivity open(String roomId) {
        Screens.awaitHttp();
        ARouter.getInstance().build("/live/soon_detail").withString("parameter", roomId)
                .withString("host", System.getProperty("app.baseUrl")).withString("orgId", "101").navigation();
        LiveSoonDetailActivity detail = (LiveSoonDetailActivity) Screens.start(Screens.nextStarted());
        LiveSoonListActivityTest.settle(() -> detail.liveItem != null);
        return detail;
    }

    @Test
    public void nearLiveShowsDetailsAndEntersTheRoom() {
        LiveSoonDetailActivity detail = open("room-soon");
        assertEquals("新品体验分享会", detail.titleView.getText().toString());
        assertTrue(detail.sourceView.getText().toString().contains("测试机构"));
        // five minutes to go: the countdown and the enter button are shown
        assertNotNull(detail.statusView);
        detail.findViewById(R.id.btn_enter).performClick();
        Intent room = Screens.nextStarted();
        assertEquals(LivingActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("room-soon", room.getStringExtra("roomId"));
    }

    @Test
    public void liveADayAwayHasNoEnterButton() {
        LiveSoonDetailActivity detail = open("room-later");
        assertEquals("行业趋势座谈", detail.titleView.getText().toString());
        assertEquals(null, detail.enterRoomView);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_title).getVisibility());
    }

    /** An introduction of four one-character lines: cut after three, ending in 查看更多. */
    @Test
    public void introOfFourShortLinesEndsInMore() {
        com.google.gson.JsonObject info = Server.store().live.room("room-later").info;
        String seeded = info.get("liveIntroduction").getAsString();
        info.addProperty("liveIntroduction", "甲\n乙\n丙\n丁");
        try {
            LiveSoonDetailActivity detail = open("room-later");
            String intro = detail.introView.getText().toString();
            assertTrue(intro, intro.startsWith("甲\n乙\n丙") && intro.endsWith("查看更多"));
        } finally {
            info.addProperty("liveIntroduction", seeded);
        }
    }
}
