package com.garrario.module_publish.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrario.module_publish.PublishFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: an organisation's notices, opened from the org home's tile. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @Test
    public void browsesTheOrgsNotices() {
        PublishFlow.login();
        NoticeListActivity list = (NoticeListActivity) PublishFlow.open("/publish/notice_list", PublishFlow.org("101"));
        assertTrue(PublishFlow.until(() -> list.adapter.getData().size() > 0));
        assertEquals(1, list.adapter.getData().size());
        assertEquals("会费缴纳通知", list.adapter.getData().get(0).getNoticeTitle());
    }
}
