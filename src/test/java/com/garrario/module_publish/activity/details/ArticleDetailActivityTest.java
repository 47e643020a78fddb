package com.garrario.module_publish.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.entity.comment.CommentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.attrs.AppUtils;
import app.host.Screens;
import app.publish.comment2.CommentListFragment;

/** An article of an organisation opened from a feed shows its title. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void readsAnArticle() {
        PublishFlow.login();
        AppUtils.openArticleDetail("p3", "5", PublishFlow.org("102").getPrivateDomain(), "102");
        ArticleDetailActivity detail = (ArticleDetailActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> "创业沙龙回顾".contentEquals(detail.detailsTitleText.getText())));
        // The seeded article's line under its title names no "null" address
        assertEquals("  2024-05-06 20:00:00", detail.sourceText.getText().toString());
    }

    /** The comments show on opening; 评论 opens the box; a comment's buttons like, answer and delete it. */
    @Test
    public void commentsByTappingTheButtons() {
        PublishFlow.login();
        AppUtils.openArticleDetail("p1", "5", PublishFlow.org("101").getPrivateDomain(), "101");
        ArticleDetailActivity detail = (ArticleDetailActivity) Screens.start(Screens.nextStarted());
        CommentListFragment[] list = new CommentListFragment[1];
        assertTrue(PublishFlow.until(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                list[0] = f instanceof CommentListFragment ? (CommentListFragment) f : list[0];
            }
            return list[0] != null && list[0].adapter.getData().size() == 1;
        }));
        List<CommentBean> rows = list[0].adapter.getData(); // the adapter keeps its list on reloads
        Screens.tap(detail.findViewById(com.pribevel.yunzhiniao.R.id.tv_post_comment));
        PublishFlow.send("配图很用心");
        assertTrue(PublishFlow.until(() -> rows.size() == 2 && "配图很用心".equals(rows.get(0).getContent())));

        // At zero likes the comment's like shows its icon and 点赞
        TextView like = (TextView) PublishFlow.inRow(list[0].recyclerView, 0, cn.rongcloud.im.R.id.tv_like);
        assertEquals("", like.getText().toString());
        assertEquals("点赞", String.valueOf(like.getHint()));
        assertTrue(like.getCompoundDrawablesRelative()[0] != null && like.getWidth() > 0);
        Screens.tap(like);
        assertTrue(PublishFlow.until(() -> "1".equals(rows.get(0).getZanNumber())));
        Screens.tap(PublishFlow.inRow(list[0].recyclerView, 0, cn.rongcloud.im.R.id.tv_discuss));
        PublishFlow.send("再补一张");
        assertTrue(PublishFlow.until(() -> rows.get(0).getCommentReplies().getCount() == 1));
        Screens.tap(PublishFlow.inRow(list[0].recyclerView, 0, com.pribevel.yunzhiniao.R.id.tv_delete));
        PublishFlow.confirm();
        assertTrue(PublishFlow.until(() -> rows.size() == 1));
        assertEquals("照片拍得真好！", rows.get(0).getContent());
    }

    /** An article not yet examined (p3) shows no 收藏/评论/点赞/分享. */
    @Test
    public void anArticleNotYetExaminedShowsNoActions() {
        PublishFlow.login();
        AppUtils.openArticleDetail("p3", "5", PublishFlow.org("102").getPrivateDomain(), "102");
        ArticleDetailActivity detail = (ArticleDetailActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> detail.novelty != null));
        for (TextView action : new TextView[]{detail.collectText, detail.discussText, detail.likeText, detail.shareText}) {
            assertFalse(action.getText() + " shows", action.isShown());
        }
    }
}
