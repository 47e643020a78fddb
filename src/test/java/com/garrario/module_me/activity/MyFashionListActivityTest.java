package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_base.entity.main.NoveltyListBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
