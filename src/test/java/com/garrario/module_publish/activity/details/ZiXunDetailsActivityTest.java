package com.garrario.module_publish.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrario.module_publish.PublishFlow;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.attrs.AppUtils;
import app.host.Screens;
import server.Server;

/** A news (资讯) item opened from the feed shows its detail; liking it counts one, a second tap takes it back; it is collected and commented on from its page. */
@RunWith(RobolectricTestRunner.class)
public class ZiXunDetailsActivityTest {

    private static ZiXunDetailsActivity openN1() {
        PublishFlow.login();
        AppUtils.navigateWithString("/publishziXu/details", "n1");
        ZiXunDetailsActivity detail = (ZiXunDetailsActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> "文化协会春季读书月启动".contentEquals(detail.titleView.getText())));
        return detail;
    }

    /** While a news item has not loaded (here one since removed), the title bar's share does nothing and the page stays. */
    @Test
    public void shareBeforeTheNewsHasLoadedDoesNothing() {
        PublishFlow.login();
        AppUtils.navigateWithString("/publishziXu/details", "n-removed");
        ZiXunDetailsActivity detail = (ZiXunDetailsActivity) Screens.start(Screens.nextStarted());
        Screens.tap(detail.findViewById(cn.rongcloud.im.R.id.iv_right_img));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void readsNewsDetailAndLikesIt() throws InterruptedException {
        ZiXunDetailsActivity detail = openN1();

        Screens.tap(detail.likeView);
        assertTrue(PublishFlow.until(() -> detail.likeView.isSelected()));
        assertEquals("1", detail.likeView.getText().toString());
        assertTrue(Server.store().publish.reactions("8", "n1").liked.contains("10001"));

        // a second tap, after the screen's 1 s tap guard, takes the like back: the label returns
        Thread.sleep(1100);
        Screens.tap(detail.likeView);
        assertTrue(PublishFlow.until(() -> !detail.likeView.isSelected()));
        assertEquals(detail.getString(cn.rongcloud.im.R.string.click_like), detail.likeView.getText().toString());
    }

    /** 收藏 and 评论 show their words while their counts are 0, so a finger collects and comments on a news item. */
    @Test
    public void collectsAndCommentsOnTheNewsFromItsPage() throws InterruptedException {
        ZiXunDetailsActivity detail = openN1();

        Screens.tap(detail.collectView);
        assertTrue(PublishFlow.until(() -> detail.collectView.isSelected()));
        assertEquals("1", detail.collectView.getText().toString());
        assertTrue(Server.store().publish.reactions("8", "n1").collected.contains("10001"));

        Thread.sleep(1100);
        Screens.tap(detail.discussView);
        PublishFlow.send("读书月一定参加");
        List<JsonObject> comments = Server.store().publish.comments("8", "n1");
        assertTrue(PublishFlow.until(() -> Screens.texts(detail.tabSegment).contains("评论 1")));
        assertEquals("读书月一定参加", comments.get(0).get("content").getAsString());
    }
}
