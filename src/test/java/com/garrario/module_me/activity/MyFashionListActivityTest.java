package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.entity.UserFootPrintInfo;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.host.Screens;
import server.Server;

/** My posts, grouped by organisation; delete one. */
@RunWith(RobolectricTestRunner.class)
public class MyFashionListActivityTest {

    private static int rowOf(List<?> rows, String postId) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof NoveltyListBean && postId.equals(((NoveltyListBean) rows.get(i)).getNoveltyId())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void deleteOneOfMyPosts() {
        MeSteps.signIn();
        MyFashionListActivity page = (MyFashionListActivity) Screens.start(MeSteps.route("/me/NewsList"));
        // two organisations, each a title row, and my three posts
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 5));
        int row = rowOf(page.adapter.getData(), "p2");
        MeSteps.clickChild(page.adapter.getRecyclerView(), row, cn.rongcloud.im.R.id.iv_item_more);
        MeSteps.pick(0);
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 4));
        assertEquals(-1, rowOf(page.adapter.getData(), "p2"));
        assertEquals(2, Server.store().me.user("10001").posts.size());
    }

    /** Two rejected posts deleted one after the other: each delete takes its own row only. */
    @Test
    public void deleteTwoPostsOneAfterTheOther() {
        List<JsonObject> posts = Server.store().me.user("10001").posts;
        for (String id : new String[]{"p4", "p5"}) {
            JsonObject post = posts.get(0).deepCopy();
            post.addProperty("id", id);
            post.addProperty("verifyState", "2");
            posts.add(post);
        }
        MeSteps.signIn();
        MyFashionListActivity page = (MyFashionListActivity) Screens.start(MeSteps.route("/me/NewsList"));
        assertTrue(MeSteps.await(() -> rowOf(page.adapter.getData(), "p3") >= 0 && rowOf(page.adapter.getData(), "p5") >= 0));
        int before = page.adapter.getData().size();
        for (String id : new String[]{"p4", "p5"}) {
            MeSteps.clickChild(page.adapter.getRecyclerView(), rowOf(page.adapter.getData(), id), cn.rongcloud.im.R.id.iv_item_more);
            MeSteps.pick(0);
            MeSteps.confirm();
            assertTrue(MeSteps.await(() -> posts.stream().noneMatch(p -> id.equals(p.get("id").getAsString()))));
        }
        MeSteps.await(() -> false);
        assertEquals(before - 2, page.adapter.getData().size());
        assertTrue(rowOf(page.adapter.getData(), "p1") >= 0 && rowOf(page.adapter.getData(), "p3") >= 0);
    }

    /** Ten more posts under an organisation: its page shows ten, and pulling up at the end brings the rest. */
    @Test
    public void allPostsOfAnOrganisationCanBeSeen() {
        List<JsonObject> posts = Server.store().me.user("10001").posts;
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            JsonObject post = posts.get(0).deepCopy();
            post.addProperty("id", "more" + i);
            post.addProperty("orgId", "101");
            added.add(post);
        }
        posts.addAll(added);
        try {
            long mine = posts.stream().filter(p -> "101".equals(p.get("orgId").getAsString())).count();
            MeSteps.signIn();
            MyFashionListActivity list = (MyFashionListActivity) Screens.start(MeSteps.route("/me/NewsList"));
            assertTrue(MeSteps.await(() -> headOf(list.adapter.getData(), "101") >= 0));
            MeSteps.clickChild(list.adapter.getRecyclerView(), headOf(list.adapter.getData(), "101"), cn.rongcloud.im.R.id.iv_right);
            MyFashionActivity page = (MyFashionActivity) Screens.start(Screens.nextStarted());
            assertTrue(MeSteps.await(() -> page.adapter.getData().size() == 10));
            pullUpAtEnd(page.recyclerView);
            assertTrue("rows " + page.adapter.getData().size(), MeSteps.await(() -> page.adapter.getData().size() == mine));
        } finally {
            posts.removeAll(added);
        }
    }

    private static int headOf(List<?> rows, String orgId) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof UserFootPrintInfo.DivideBean
                    && orgId.equals(String.valueOf(((UserFootPrintInfo.DivideBean) rows.get(i)).getOrgId()))) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls the list to its end and pulls it up by 200 dp, as a finger does to load more. */
    private static void pullUpAtEnd(RecyclerView list) {
        View root = list.getRootView();
        int width = Math.round(360 * root.getResources().getDisplayMetrics().density);
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(width * 16 / 9, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
        }
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() - 10;
        float by = 200 * root.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y - by * Math.min(i, 10) / 10, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            ShadowLooper.idleMainLooper();
        }
    }
}
