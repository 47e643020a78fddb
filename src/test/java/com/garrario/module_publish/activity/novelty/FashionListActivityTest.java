package com.garrario.module_publish.activity.novelty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.entity.CdzBean;
import com.garrario.module_publish.PublishFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.host.Screens;
import server.PublishStore;
import server.Server;

/** A share from the org feed counts too, but its sheet has no 屏蔽 (the feed names no module to hide from). */
@RunWith(RobolectricTestRunner.class)
public class FashionListActivityTest {

    @Test
    public void aShareFromTheFeedOffersNoHide() {
        PublishFlow.login();
        FashionListActivity feed = (FashionListActivity) PublishFlow.open("/publish/novelty_list", PublishFlow.org("101"));
        CdzBean[] p1 = new CdzBean[1];
        assertTrue(PublishFlow.until(() -> feed.adapter.getData().stream()
                .filter(row -> row instanceof CdzBean && "p1".equals(((CdzBean) row).getId()))
                .peek(row -> p1[0] = (CdzBean) row).count() == 1));
        PublishStore.Reactions reactions = Server.store().publish.reactions("5", "p1");
        int shares = reactions.shares;

        feed.onShareClick(p1[0]);
        assertTrue(PublishFlow.until(() -> reactions.shares == shares + 1 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(cn.rongcloud.im.R.id.rv_share_list) != null));
        RecyclerView tiles = ShadowDialog.getLatestDialog().findViewById(cn.rongcloud.im.R.id.rv_share_list);
        assertTrue(PublishFlow.until(() -> tiles.getChildCount() == 2));
        List<String> texts = Screens.texts(tiles);
        assertTrue(String.valueOf(texts), texts.contains("举报") && !texts.contains("屏蔽"));
    }

    /** Collecting a post from the list stores the collection and turns the row's collect button on with the new count. */
    @Test
    public void collectingAPostUpdatesItsRow() {
        PublishFlow.login();
        FashionListActivity feed = (FashionListActivity) PublishFlow.open("/publish/novelty_list", PublishFlow.org("101"));
        RecyclerView rows = feed.recyclerView;
        int[] at = {-1};
        assertTrue(PublishFlow.until(() -> {
            List<Object> data = feed.adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof CdzBean && "p1".equals(((CdzBean) data.get(i)).getId())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.scrollToPosition(at[0]);
        PublishFlow.until(() -> rows.findViewHolderForAdapterPosition(at[0]) != null);
        TextView collect = rows.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(cn.rongcloud.im.R.id.tv_collect);
        assertFalse(collect.isSelected());

        collect.performClick();
        PublishStore.Reactions reactions = Server.store().publish.reactions("5", "p1");
        assertTrue(PublishFlow.until(() -> reactions.collected.contains("10001")));
        assertTrue(PublishFlow.until(() -> {
            TextView shown = rows.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(cn.rongcloud.im.R.id.tv_collect);
            return shown.isSelected() && "1".equals(shown.getText().toString());
        }));
    }

    /** At zero likes a row's like shows its icon and 点赞; a tap likes the post, a second tap unlikes it. */
    @Test
    public void aRowsLikeShowsAtZeroAndTapsLikeAndUnlike() throws InterruptedException {
        PublishFlow.login();
        FashionListActivity feed = (FashionListActivity) PublishFlow.open("/publish/novelty_list", PublishFlow.org("101"));
        int[] at = {-1};
        assertTrue(PublishFlow.until(() -> {
            List<Object> data = feed.adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                at[0] = data.get(i) instanceof CdzBean && "p1".equals(((CdzBean) data.get(i)).getId()) ? i : at[0];
            }
            return at[0] >= 0;
        }));
        TextView like = (TextView) PublishFlow.inRow(feed.recyclerView, at[0], cn.rongcloud.im.R.id.tv_like);
        assertEquals("", like.getText().toString());
        assertEquals("点赞", String.valueOf(like.getHint()));
        assertNotNull(like.getCompoundDrawablesRelative()[0]);
        assertTrue(like.getWidth() > 0 && !like.isSelected());

        Screens.tap(like);
        PublishStore.Reactions reactions = Server.store().publish.reactions("5", "p1");
        assertTrue(PublishFlow.until(() -> {
            TextView shown = (TextView) PublishFlow.inRow(feed.recyclerView, at[0], cn.rongcloud.im.R.id.tv_like);
            return reactions.liked.contains("10001") && shown.isSelected() && "1".equals(shown.getText().toString());
        }));
        Thread.sleep(600); // the row ignores taps closer than 500 ms
        Screens.tap(PublishFlow.inRow(feed.recyclerView, at[0], cn.rongcloud.im.R.id.tv_like));
        assertTrue(PublishFlow.until(() -> {
            TextView shown = (TextView) PublishFlow.inRow(feed.recyclerView, at[0], cn.rongcloud.im.R.id.tv_like);
            return reactions.liked.isEmpty() && !shown.isSelected() && shown.getText().length() == 0;
        }));
    }
}
