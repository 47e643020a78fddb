package com.garrario.module_publish.activity.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.activity.details.ActivityDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.activity.ActivityListFragment;
import app.host.Screens;

/** Job 7: an organisation's activities (first tab) loaded from its host; a finger on a row's cover opens the activity. */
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
    }
}
