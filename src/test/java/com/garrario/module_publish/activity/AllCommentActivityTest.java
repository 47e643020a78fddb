package com.garrario.module_publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.entity.comment.CommentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import app.router.ARouterHelper;

/** Job 3: "see all comments" of an org's post lists the post's comments from the org's host. */
@RunWith(RobolectricTestRunner.class)
public class AllCommentActivityTest {

    @Test
    public void listsAllCommentsOfAPost() {
        PublishFlow.login();
        ARouterHelper.getInstance().build("/publish/all_comment").withString("detailsId", "p1")
                .withString("state", "5").withString("host", PublishFlow.org("101").getPrivateDomain()).navigation();
        AllCommentActivity screen = (AllCommentActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> screen.adapter11.getAdapter().getData().size() > 0));
        assertEquals("照片拍得真好！", ((CommentBean) screen.adapter11.getAdapter().getData().get(0)).getContent());
    }
}
