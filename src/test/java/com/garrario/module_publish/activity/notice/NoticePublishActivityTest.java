package com.garrario.module_publish.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.garrario.module_base.entity.community.CommunityBean;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_publish.PublishFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.attrs.AppUtils;
import app.host.Screens;

/** Publish a notice from the org's management entrance; it then lists among the org's notices. */
@RunWith(RobolectricTestRunner.class)
public class NoticePublishActivityTest {

    /** The status the launcher (WelcomeActivity) sets, which lets module_base's BaseActivity build its page. */
    public static void oldScreensSignedIn() {
        AppStatusManager.setAppStatus(2);
    }

    /** The org as the management entrance passes it on (a CommunityBean of the user's managed organisations). */
    static CommunityBean org() {
        CommunityBean org = new CommunityBean();
        org.setOrgId("101");
        org.setBrandType(1);
        org.setName("星河文化协会");
        org.setCommunityId("101");
        org.setType("1");
        return org;
    }

    @Test
    public void publishesANoticeThatThenLists() {
        PublishFlow.login();
        oldScreensSignedIn();
        AppUtils.navigateWithParam("/publish/noticeCreate", org());
        NoticePublishActivity page = (NoticePublishActivity) Screens.start(Screens.nextStarted());
        ((EditText) page.findViewById(com.pribevel.yunzhiniao.R.id.edit_notice_title)).setText("年会通知");
        ((EditText) page.findViewById(com.pribevel.yunzhiniao.R.id.edt_content)).setText("年会定于周六举行");
        page.findViewById(com.pribevel.yunzhiniao.R.id.btn_publish).performClick();
        assertTrue(PublishFlow.until(page::isFinishing));
        assertEquals("发布成功", PublishFlow.toast());

        NoticeListActivity list = (NoticeListActivity) PublishFlow.open("/publish/notice_list", PublishFlow.org("101"));
        assertTrue(PublishFlow.until(() -> list.adapter.getData().stream().anyMatch(n -> "年会通知".equals(n.getNoticeTitle()))));
    }

    @Test
    public void aNoticeWithoutATitleIsNotSent() {
        PublishFlow.login();
        oldScreensSignedIn();
        AppUtils.navigateWithParam("/publish/noticeCreate", org());
        NoticePublishActivity page = (NoticePublishActivity) Screens.start(Screens.nextStarted());
        ((EditText) page.findViewById(com.pribevel.yunzhiniao.R.id.edt_content)).setText("年会定于周六举行");
        page.findViewById(com.pribevel.yunzhiniao.R.id.btn_publish).performClick();
        PublishFlow.until(() -> false);
        assertEquals("请输入标题", PublishFlow.toast());
        assertTrue(!page.isFinishing());
    }
}
