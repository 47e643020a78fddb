package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrario.module_base.entity.BaseMeSection;
import com.garrario.module_base.entity.MenuBean;
import com.garrario.module_live.R;
import com.garrario.module_live.entity.CourseInfoBean;
import com.garrario.module_live.fragment.LiveBroadcastFragment;
import com.garrario.module_me.activity.AppManagerActivityTest;
import com.garrario.module_me.activity.MeSteps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import server.Server;

/**
 * Issue 9 job 10: the live-course entry of the old "me" tab opens my live courses, listed from the org's course host;
 * a tap opens the course through its org's domains (the old path), and the replay's share makes a landing page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBroadcastTypeActivityTest {

    @Test
    public void liveCourseEntryListsMyCoursesAndATapOpensTheReplayToShare() {
        Screens.awaitHttp();
        JsonObject entry = new JsonObject(); // the menu's live-course entry (id 7), in the base features
        entry.addProperty("id", 7);
        entry.addProperty("name", "我的直播");
        Server.store().me.features.get(2).getAsJsonArray("appFeatureCategoryDetailInfoQueryVos").add(entry);
        Server.store().live.courses.get("c1").addProperty("userNo", "10001"); // a course the seeded user published
        Server.store().live.courses.get("c1").addProperty("org", "101"); // in an org the user is a member of

        RecyclerView menu = AppManagerActivityTest.openOldMe().getView().findViewById(com.garrario.module_me.R.id.recyclerView);
        BaseQuickAdapter<?, ?> menuAdapter = (BaseQuickAdapter<?, ?>) menu.getAdapter();
        int position = -1;
        for (int i = 0; i < menuAdapter.getItemCount(); i++) {
            BaseMeSection section = (BaseMeSection) menuAdapter.getItem(i);
            if (!section.isHeader() && ((MenuBean) section.getObject()).getId() == 7) {
                position = i;
            }
        }
        menuAdapter.getOnItemChildClickListener().onItemChildClick(menuAdapter, menu, position);
        Intent next = Screens.nextStarted();
        assertEquals(LiveBroadcastTypeActivity.class.getName(), next.getComponent().getClassName());

        LiveBroadcastTypeActivity courses = (LiveBroadcastTypeActivity) Screens.start(next);
        Fragment published = null;
        for (Fragment f : courses.getSupportFragmentManager().getFragments()) {
            if (published == null && f instanceof LiveBroadcastFragment) {
                published = f; // the first tab, "我的发布"
            }
        }
        RecyclerView rows = published.getView().findViewById(com.garrario.module_base.R.id.recyclerView);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertTrue("courses listed", MeSteps.await(() -> list.getData().size() == 1));
        assertEquals("直播运营入门（回放）", ((CourseInfoBean) list.getItem(0)).getcourseName());

        MeSteps.clickChild(rows, 0, 0);
        next = Screens.nextStarted();
        assertNotNull("the course opens", next);
        assertEquals(LiveRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        LiveRecordDetailActivity replay = (LiveRecordDetailActivity) Screens.start(next);
        TextView title = replay.findViewById(R.id.tv_title);
        assertTrue("replay shown", MeSteps.await(() -> "直播运营入门（回放）".equals(title.getText().toString())));
        replay.findViewById(com.garrario.module_base.R.id.iv_right_img).performClick();
        assertTrue("landing page made", MeSteps.await(() -> Server.store().publish.sharePages.size() == 1));
        JsonObject page = Server.store().publish.sharePages.values().iterator().next();
        assertEquals(6, page.get("bizType").getAsInt());
        assertEquals(101, page.get("refId").getAsInt()); // the course's org
        assertTrue(page.get("content").getAsString().contains("\"id\":\"c1\""));
    }
}
