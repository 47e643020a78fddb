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
 * The live-course entry of the old "me" tab opens my live courses, listed from the org's course host;
 * a tap opens the course through its org's domains (the old path), and the replay's share makes a landing page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBroadcastTypeActivityTest {

    /** From the old "me" tab's live-course entry (seeded, id 7): the first tab, "我的发布", with the seeded user's courses. */
    static RecyclerView openMyCourses() {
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
                published = f;
            }
        }
        RecyclerView rows = published.getView().findViewById(com.garrario.module_base.R.id.recyclerView);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertTrue("courses listed", MeSteps.await(() -> list.getData().size() == 3)); // in orgs 101 and 102
        return rows;
    }

    @Test
    public void liveCourseEntryListsMyCoursesAndATapOpensTheReplayToShare() {
        RecyclerView rows = openMyCourses();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertEquals("直播运营入门（回放）", ((CourseInfoBean) list.getItem(0)).getcourseName());

        MeSteps.clickChild(rows, 0, 0);
        Intent next = Screens.nextStarted();
        assertNotNull("the course opens", next);
        assertEquals(LiveRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        LiveRecordDetailActivity replay = (LiveRecordDetailActivity) Screens.start(next);
        TextView title = replay.findViewById(R.id.tv_title);
        assertTrue("replay shown", MeSteps.await(() -> "直播运营入门（回放）".equals(title.getText().toString())));
        Screens.tap(replay.findViewById(com.garrario.module_base.R.id.iv_right_img)); // 分享, by finger
        assertTrue("landing page made", MeSteps.await(() -> Server.store().publish.sharePages.size() == 1));
        assertTrue("share counted", MeSteps.await(() -> Server.store().publish.reactions("9", "c1").shares == 1));
        JsonObject page = Server.store().publish.sharePages.values().iterator().next();
        assertEquals(6, page.get("bizType").getAsInt());
        assertEquals(101, page.get("refId").getAsInt()); // the course's org
        assertTrue(page.get("content").getAsString().contains("\"id\":\"c1\""));
    }

    /** A course not started yet (status 1-3) opens its upcoming page from its org's host. */
    @Test
    public void aCourseNotStartedOpensItsPage() {
        RecyclerView rows = openMyCourses();
        assertEquals(2, ((CourseInfoBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(2)).getStatusId());
        MeSteps.clickChild(rows, 2, 0);
        Intent next = Screens.nextStarted();
        assertNotNull("the course opens", next);
        assertEquals(LiveSoonDetailActivity.class.getName(), next.getComponent().getClassName());
        LiveSoonDetailActivity soon = (LiveSoonDetailActivity) Screens.start(next);
        assertTrue("course shown", MeSteps.await(() -> soon.liveItem != null));
        assertEquals("社群运营进阶（未开始）", soon.titleView.getText().toString());
        assertTrue(soon.sourceView.getText().toString().contains("城东创业者联盟"));
    }
}
