package com.garrario.module_publish.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garrario.module_publish.PublishFlow;
import com.garrario.module_publish.entity.param.NoticeCreateParam;
import com.garrario.module_publish.repository.NoticeRepository;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.host.Screens;
import server.Server;

/** An organisation's notices, opened from the org home's tile; a tapped notice opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @Test
    public void browsesTheOrgsNoticesAndOpensOne() {
        PublishFlow.login();
        NoticeListActivity list = (NoticeListActivity) PublishFlow.open("/publish/notice_list", PublishFlow.org("101"));
        assertTrue(PublishFlow.until(() -> list.adapter.getData().size() == 1));
        // meanwhile a manager publishes a notice with a picture, as the publish screen sends it (images as a comma list)
        NoticeCreateParam param = new NoticeCreateParam();
        param.setNoticeTitle("图书馆闭馆通知");
        param.setNoticeContent("周一图书馆闭馆维护。");
        param.setNoticeImage(Server.baseUrl() + "/files/launch_ad.png,");
        param.setOrgId("101");
        param.setOrgName("星河文化协会");
        param.setCommunityId("101");
        param.setType("1");
        param.setGroupState("1");
        param.setPublish("1");
        new NoticeRepository().requestCreateNotice(param).subscribe();
        List<JsonObject> notices = Server.store().publish.notices.get("101");
        assertTrue(PublishFlow.until(() -> notices.size() == 2));
        list.onRefresh(list.refreshLayout);
        assertTrue(PublishFlow.until(() -> list.adapter.getData().size() == 2
                && list.recyclerView.findViewHolderForAdapterPosition(0) != null));
        assertEquals("图书馆闭馆通知", list.adapter.getData().get(0).getNoticeTitle());
        assertEquals("会费缴纳通知", list.adapter.getData().get(1).getNoticeTitle());

        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Screens.nextStarted();
        assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        NoticeDetailActivity detail = (NoticeDetailActivity) Screens.start(next);
        assertTrue(PublishFlow.until(() -> "图书馆闭馆通知".equals(detail.titleView.getText().toString())));
        assertTrue(String.valueOf(Screens.texts(detail.getWindow().getDecorView())),
                !Screens.texts(detail.getWindow().getDecorView()).contains("加载失败"));
    }
}
