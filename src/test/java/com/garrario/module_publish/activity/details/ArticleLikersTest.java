package com.garrario.module_publish.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.entity.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.attrs.AppUtils;
import app.host.Screens;
import app.publish.comment2.UserListFragment;

/** After a like on an article, its "点赞" tab lists who liked it, also when the article opens again. */
@RunWith(RobolectricTestRunner.class)
public class ArticleLikersTest {

    /** The tab item whose label starts with the text. */
    private static View tab(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(label)) {
                return group;
            }
            View found = child instanceof ViewGroup ? tab((ViewGroup) child, label) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theLikeTabListsWhoLiked() {
        PublishFlow.login();
        // p1 has passed review (only then may it be liked)
        AppUtils.openArticleDetail("p1", "5", PublishFlow.org("101").getPrivateDomain(), "101");
        ArticleDetailActivity detail = (ArticleDetailActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> detail.novelty != null && tab(detail.tabSegment, "点赞") != null));

        Screens.tap(detail.likeText);
        assertTrue(PublishFlow.until(() -> detail.likeText.isSelected()));
        tab(detail.tabSegment, "点赞").performClick();
        UserListFragment list = likers(detail);
        assertTrue(PublishFlow.until(() -> list.isVisible() && list.adapter.getData().size() == 1));
        assertEquals("测试用户", ((UserBean) list.adapter.getData().get(0)).getUserName());

        // opened again, its tab lists the like when it first shows
        AppUtils.openArticleDetail("p1", "5", PublishFlow.org("101").getPrivateDomain(), "101");
        ArticleDetailActivity again = (ArticleDetailActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> again.novelty != null && tab(again.tabSegment, "点赞 1") != null));
        Screens.tap(tab(again.tabSegment, "点赞"));
        UserListFragment shown = likers(again);
        assertTrue(PublishFlow.until(() -> shown.isVisible() && shown.adapter.getData().size() == 1));
    }

    private static UserListFragment likers(ArticleDetailActivity detail) {
        UserListFragment likers = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            likers = f instanceof UserListFragment ? (UserListFragment) f : likers;
        }
        return likers;
    }
}
