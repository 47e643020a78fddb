package com.garrario.module_publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.entity.comment.CommentBean;
import com.garrario.module_publish.entity.comment.ReplyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.attrs.AppUtils;
import app.host.Screens;
import app.publish.comment.listener.ReplyPublishCallback;
import app.router.ARouterHelper;

/** "see all comments" of an org's post lists its comments; a reply to one is listed under it. */
@RunWith(RobolectricTestRunner.class)
public class AllCommentActivityTest {

    private static AllCommentActivity openComments() {
        PublishFlow.login();
        ARouterHelper.getInstance().build("/publish/all_comment").withString("detailsId", "p1")
                .withString("state", "5").withString("host", PublishFlow.org("101").getPrivateDomain()).navigation();
        AllCommentActivity screen = (AllCommentActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> screen.adapter11.getAdapter().getData().size() > 0));
        return screen;
    }

    @Test
    public void listsAllCommentsOfAPost() {
        AllCommentActivity screen = openComments();
        assertEquals("照片拍得真好！", ((CommentBean) screen.adapter11.getAdapter().getData().get(0)).getContent());
    }

    @Test
    public void repliesToAComment() {
        AllCommentActivity comments = openComments();
        CommentBean comment = (CommentBean) comments.adapter11.getAdapter().getData().get(0);
        AppUtils.openAllReply(comment, comments.state, comments.host);
        AllReplyActivity replies = (AllReplyActivity) Screens.start(Screens.nextStarted());
        new ReplyPublishCallback(replies).onInput("谢谢夸奖");
        assertTrue(PublishFlow.until(() -> replies.replyCount == 1));
        assertTrue(PublishFlow.until(() -> replies.adapter.getData().size() == 1));
        assertEquals("谢谢夸奖", replies.adapter.getData().get(0).getContent());
    }

    /** On all replies, a reply's buttons answer it and delete it. */
    @Test
    public void answersAndDeletesRepliesByTapping() {
        AllCommentActivity comments = openComments();
        AppUtils.openAllReply((CommentBean) comments.adapter11.getAdapter().getData().get(0), comments.state, comments.host);
        AllReplyActivity replies = (AllReplyActivity) Screens.start(Screens.nextStarted());
        List<ReplyBean> rows = replies.adapter.getData();
        Screens.tap(replies.findViewById(cn.rongcloud.im.R.id.ll_detail_discuss));
        PublishFlow.send("下次带上朋友");
        assertTrue(PublishFlow.until(() -> row(rows, "下次带上朋友") >= 0));
        Screens.tap(PublishFlow.inRow(replies.recyclerView, row(rows, "下次带上朋友"), com.pribevel.yunzhiniao.R.id.tv_reply));
        PublishFlow.send("一定来");
        assertTrue(PublishFlow.until(() -> row(rows, "一定来") >= 0));
        assertEquals("下次带上朋友", rows.get(row(rows, "一定来")).getCoverContent());
        for (String text : new String[]{"一定来", "下次带上朋友"}) {
            Screens.tap(PublishFlow.inRow(replies.recyclerView, row(rows, text), com.pribevel.yunzhiniao.R.id.tv_delete));
            PublishFlow.confirm();
            assertTrue(PublishFlow.until(() -> row(rows, text) < 0));
        }
    }

    private static int row(List<ReplyBean> rows, String content) {
        for (int i = 0; i < rows.size(); i++) {
            if (content.equals(rows.get(i).getContent())) {
                return i;
            }
        }
        return -1;
    }
}
