package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_base.entity.main.NoveltyListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.host.Screens;
import server.Server;

/** Job 6: my posts, grouped by organisation; delete one. */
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
}
