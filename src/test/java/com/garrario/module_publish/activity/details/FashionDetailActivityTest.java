package com.garrario.module_publish.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.main.NoveltyListBean;
import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.activity.notice.NoticePublishActivityTest;
import com.garrario.module_publish.activity.novelty.FashionListActivity;
import com.garrario.module_publish.activity.novelty.NewsShareToActivity;
import com.garrario.module_publish.activity.novelty.NoveltyPublicActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.host.Screens;
import server.PublishStore;
import server.Server;

/** On a post of an org's feed: share it (the share sheet opens, the share counts), hide it, collect, like and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class FashionDetailActivityTest {

    private FashionListActivity feed;

    /** The org feed's post p1, or null when it does not list. */
    private NoveltyListBean p1() {
        return post("p1");
    }

    /** The org feed's post of this id, or null when it does not list. */
    private NoveltyListBean post(String id) {
        for (Object row : feed.adapter.getData()) {
            if (row instanceof NoveltyListBean && id.equals(((NoveltyListBean) row).getNoveltyId())) {
                return (NoveltyListBean) row;
            }
        }
        return null;
    }

    /** Signs in, opens org 101's post feed and, from it, p1's detail. */
    private FashionDetailActivity openP1() {
        PublishFlow.login();
        return open("101", "p1");
    }

    /** Opens the org's post feed and, from it, the post's detail. */
    private FashionDetailActivity open(String orgId, String id) {
        feed = (FashionListActivity) PublishFlow.open("/publish/novelty_list", PublishFlow.org(orgId));
        assertTrue(PublishFlow.until(() -> post(id) != null));
        feed.onNoveltyClick(post(id));
        FashionDetailActivity detail = (FashionDetailActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> detail.novelty != null));
        return detail;
    }

    /** Taps as a finger does, a second after the last tap (the screen ignores taps closer than 1 s). */
    private static void tap(View view) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Screens.tap(view);
    }

    /** Taps share and waits for the share sheet; returns its tile list. */
    private static RecyclerView share(FashionDetailActivity detail) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(detail.tvShare);
        assertTrue(PublishFlow.until(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(cn.rongcloud.im.R.id.rv_share_list) != null));
        return ShadowDialog.getLatestDialog().findViewById(cn.rongcloud.im.R.id.rv_share_list);
    }

    @Test
    public void sharingOpensTheSheetAndCounts() {
        PublishStore.Reactions reactions = Server.store().publish.reactions("5", "p1");
        int shares = reactions.shares;
        RecyclerView tiles = share(openP1());
        assertTrue(PublishFlow.until(() -> reactions.shares == shares + 1));
        assertTrue(Screens.texts(tiles).contains("屏蔽"));
    }

    @Test
    public void hidingDropsThePostFromTheFeed() {
        FashionDetailActivity detail = openP1();
        RecyclerView tiles = share(detail);
        assertTrue(PublishFlow.until(() -> tiles.getChildCount() == 3));
        View shield = null;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            shield = Screens.texts(tile).contains("屏蔽") ? tile : shield;
        }
        shield.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.pribevel.yunzhiniao.R.id.tv_confirm).performClick();
        assertTrue(PublishFlow.until(detail::isFinishing));
        assertTrue(PublishFlow.until(() -> p1() == null && feed.adapter.getData().size() > 0));
    }

    @Test
    public void aPostShowsItsOwnPlace() {
        for (com.google.gson.JsonObject post : Server.store().me.user("10001").posts) {
            if ("p1".equals(post.get("id").getAsString())) {
                post.addProperty("address", "宁波市天一阁");
            }
        }
        FashionDetailActivity detail = openP1();
        assertEquals("宁波市天一阁", detail.tvLocation.getText().toString());
    }

    /** The post's author picture shows at the comment rows' size, 36dp square. */
    @Test
    public void aPostShowsItsAuthorsPictureAtItsSize() {
        FashionDetailActivity detail = openP1();
        assertTrue(PublishFlow.until(() -> detail.ivHead.getDrawable() != null));
        assertEquals("36x36", detail.ivHead.getWidth() + "x" + detail.ivHead.getHeight());
    }

    /** A quick post left without a place is stored without one, and its detail shows none. */
    @Test
    public void aPostLeftWithoutAPlaceHasNone() {
        PublishFlow.login();
        NoticePublishActivityTest.oldScreensSignedIn();
        ARouter.getInstance().build("/publish/novelty").navigation();
        NoveltyPublicActivity page = (NoveltyPublicActivity) Screens.start(Screens.nextStarted());
        ((EditText) page.findViewById(com.pribevel.yunzhiniao.R.id.edit_content)).setText("雨后的小巷很安静");
        page.findViewById(com.pribevel.yunzhiniao.R.id.tv_content_to).performClick();
        NewsShareToActivity orgs = (NewsShareToActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> orgs.adapter12.getData().size() > 0));
        orgs.onItemClick(orgs.adapter12, null, 0);
        orgs.rightClickL();
        page.findViewById(com.pribevel.yunzhiniao.R.id.right_button).performClick();
        List<JsonObject> posts = Server.store().me.user("10001").posts;
        assertTrue(PublishFlow.until(() -> "雨后的小巷很安静".equals(posts.get(0).get("noveltyContent").getAsString())));
        assertEquals("", posts.get(0).get("address").getAsString());
        FashionDetailActivity detail = open(posts.get(0).get("orgId").getAsString(), posts.get(0).get("id").getAsString());
        assertEquals(View.GONE, detail.tvLocation.getVisibility());
    }

    /** 收藏, 点赞 and 评论 show their words while their counts are 0, so a finger collects, likes and comments on a post. */
    @Test
    public void collectsLikesAndCommentsOnThePostFromItsPage() {
        FashionDetailActivity detail = openP1();
        PublishStore.Reactions reactions = Server.store().publish.reactions("5", "p1");
        // each tap writes the other's word too, so all three are read before the first
        assertEquals("收藏 评论 点赞", detail.tvCollect.getText() + " " + detail.tvDiscuss.getText() + " " + detail.tvLike.getText());
        tap(detail.tvCollect);
        assertTrue(PublishFlow.until(() -> detail.tvCollect.isSelected()));
        assertTrue(reactions.collected.contains("10001"));
        assertEquals("1", detail.tvCollect.getText().toString());
        tap(detail.tvLike);
        assertTrue(PublishFlow.until(() -> detail.tvLike.isSelected()));
        assertTrue(reactions.liked.contains("10001"));
        assertEquals("1", detail.tvLike.getText().toString());
        tap(detail.tvDiscuss);
        PublishFlow.send("光影真漂亮");
        List<JsonObject> comments = Server.store().publish.comments("5", "p1");
        assertTrue(PublishFlow.until(() -> Screens.texts(detail.tabSegment).contains("评论 2")));
        assertEquals("光影真漂亮", comments.get(comments.size() - 1).get("content").getAsString());
    }

    /** A post not yet examined (p2, sent back) shows no 收藏/评论/点赞/分享. */
    @Test
    public void aPostNotYetExaminedShowsNoActions() {
        PublishFlow.login();
        FashionDetailActivity detail = open("101", "p2");
        for (TextView action : new TextView[]{detail.tvCollect, detail.tvDiscuss, detail.tvLike, detail.tvShare}) {
            assertFalse(action.getText() + " shows", action.isShown());
        }
    }
}
