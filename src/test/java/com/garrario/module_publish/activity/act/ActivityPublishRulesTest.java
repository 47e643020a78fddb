package com.garrario.module_publish.activity.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrario.module_publish.PublishFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;

/** Publish form rules: an activity's times must follow each other; a review needs a cover. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPublishRulesTest {

    @Test
    public void aCancelDeadlineBeforeTheCloseIsRefused() throws Exception {
        ActivityPublishActivity page = ActivityPublishActivityTest.openFilled();
        page.cancelTimeView.setText(ActivityPublishActivityTest.inDays(1, 8));
        page.previewButton.performClick();
        PublishFlow.until(() -> false);
        assertEquals("取消报名截止时间须晚于报名截止时间", PublishFlow.toast());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void aReviewWithoutACoverIsRefused() {
        PublishFlow.login();
        WonderfulPublishActivityTest.profileLoaded();
        com.garrario.module_base.entity.OrgParam activity = PublishFlow.org("101");
        activity.setId("301");
        WonderfulPublishActivity page = (WonderfulPublishActivity) PublishFlow.open("/publish/review", activity);
        page.titleEdit.setText("读书会回顾");
        page.contentEditor.focusedEdit.setText("大家分享了喜欢的书");
        page.findViewById(com.pribevel.yunzhiniao.R.id.btn_publish).performClick();
        PublishFlow.until(() -> false);
        assertEquals("请选择封面", PublishFlow.toast());
        assertNull(Screens.nextStarted());
    }
}
