package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.interfaces.service.ILiveService;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.pribevel.yunzhiniao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.Screens;

/** Job: a course of the old course platform, opened by id through /live/main_service: its replay. */
@RunWith(RobolectricTestRunner.class)
public class LiveRecordDetailActivityTest {

    public static Intent navById(String courseId) {
        // the status the launcher (WelcomeActivity) sets, which lets module_base's BaseActivity build its page
        AppStatusManager.setAppStatus(2);
        LiveMainListActivity host = LiveMainListActivityTest.open();
        ILiveService service = (ILiveService) ARouter.getInstance().build("/live/main_service").navigation();
        service.navById(System.getProperty("app.baseUrl"), host, courseId);
        return Screens.nextStarted();
    }

    @Test
    public void finishedCourseOpensItsReplayPage() {
        Intent next = navById("c1");
        assertEquals(LiveRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("parameter"));
        LiveRecordDetailActivity detail = (LiveRecordDetailActivity) Screens.start(next);
        TextView title = detail.findViewById(R.id.tv_title);
        LiveSoonListActivityTest.settle(() -> title.getText().length() > 0);
        assertEquals("直播运营入门（回放）", title.getText().toString());
        assertEquals("来源：测试机构", ((TextView) detail.findViewById(R.id.tv_source)).getText().toString());
        assertEquals("主持人：王老师 ", ((TextView) detail.findViewById(R.id.tv_host)).getText().toString());
    }

    @Test
    public void unknownCourseOpensNothing() {
        assertNull(navById("c404"));
    }
}
