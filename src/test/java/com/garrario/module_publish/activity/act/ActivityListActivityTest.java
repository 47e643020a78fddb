package com.garrario.module_publish.activity.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_base.entity.ReviewListBean;
import com.garrario.module_publish.activity.details.ActivityDetailActivity;
import com.garrario.module_publish.activity.details.WonderfulDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.activity.ActivityListFragment;
import app.activity.ReviewListFragment;
import app.host.Screens;

/** An organisation's activities (first tab) loaded from its host; a finger on a row's cover opens the activity; the seeded activity and review open their details. */
@RunWith(RobolectricTestRunner.class)
public class ActivityListActivityTest {

    @Test
    public void listsTheOrgsActivities() {
        PublishFlow.login();
        ActivityListActivity screen = (ActivityListActivity) PublishFlow.open("/publish/act_list", PublishFlow.org("101"));
        ViewPager pager = screen.findViewById(com.pribevel.yunzhiniao.R.id.container_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        ActivityListFragment activities = (ActivityListFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActivityListFragment).findFirst().get();
        assertTrue(PublishFlow.until(() -> activities.adapter4 != null && activities.adapter4.getData().size() > 0));
        assertEquals("春季读书会", ((com.garrario.module_base.entity.ActivityListBean) activities.adapter4.getData().get(0)).getTitle());

        // the cover shows though the activity has no participants (their strip is hidden)
        Screens.tap(PublishFlow.inRow(activities.adapter4.getRecyclerView(), 0, com.pribevel.yunzhiniao.R.id.iv_bg));
        Intent detail = Screens.nextStarted();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The seeded activity's detail opens and shows it
        ActivityDetailActivity shown = (ActivityDetailActivity) Screens.start(detail);
        assertTrue(PublishFlow.until(() -> "春季读书会".contentEquals(shown.titleText.getText())));
        assertEquals("杭州市西湖区文三路1号", shown.addressText.getText().toString());
        assertEquals("2024-04-20 18:00", shown.applyEndTimeText.getText().toString());
        // Its cover (the placeholder, as it has none) fills the phone's width, 180dp high
        assertTrue(PublishFlow.until(() -> shown.coverImage.getDrawable() != null));
        assertEquals("360x180", shown.coverImage.getWidth() + "x" + shown.coverImage.getHeight());

        // the 回顾 tab lists the seeded review, whose cover opens its detail
        ArrayList<View> reviewTab = new ArrayList<>();
        screen.findViewById(cn.rongcloud.im.R.id.tabSegment).findViewsWithText(reviewTab, "回顾", View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(reviewTab.get(0));
        ReviewListFragment reviews = (ReviewListFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReviewListFragment).findFirst().get();
        assertTrue(PublishFlow.until(() -> reviews.adapter5 != null && reviews.adapter5.getData().size() > 0));
        assertEquals("春季读书会回顾", ((ReviewListBean) reviews.adapter5.getData().get(0)).getTitle());
        Screens.tap(PublishFlow.inRow(reviews.adapter5.getRecyclerView(), 0, com.pribevel.yunzhiniao.R.id.iv_bg));
        WonderfulDetailsActivity review = (WonderfulDetailsActivity) Screens.start(Screens.nextStarted());
        assertTrue(PublishFlow.until(() -> "春季读书会回顾".contentEquals(review.titleView.getText())));
    }
}
