package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.interfaces.service.ILiveService;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_base.web.AndroidInterface;
import com.garrario.module_base.widget.SampleCoverVideo;
import com.garrario.module_me.activity.MeSteps;
import com.pribevel.yunzhiniao.R;
import com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.host.Screens;
import app.org.UserSession;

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

    /** The introduction is the server's text shown without an address: its page gets the app's details but not the sign-in token. */
    @Test
    public void introductionPageIsNotGivenTheSignInToken() {
        ScanQRCodeActivityTest.signIn();
        LiveRecordDetailActivity detail = (LiveRecordDetailActivity) Screens.start(navById("c1"));
        WebView web = webView(detail.findViewById(R.id.web_root));
        assertTrue(MeSteps.await(() -> Shadows.shadowOf(web).getJavascriptInterface("android") != null));
        String message = ((AndroidInterface) Shadows.shadowOf(web).getJavascriptInterface("android")).getAppDefaultMessage();
        assertTrue(message.contains(System.getProperty("app.baseUrl")));
        assertFalse(message.contains(UserSession.getInstance().getToken()));
    }

    private static WebView webView(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = webView(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }

    /** Backing out of a replay drops the player's shared rotation helper, which held the page and its player. */
    @Test
    public void leavingTheReplayPageDropsThePlayersRotationHelper() throws Exception {
        ScanQRCodeActivityTest.signIn();
        ActivityController<LiveRecordDetailActivity> page =
                Robolectric.buildActivity(LiveRecordDetailActivity.class, navById("c1")).setup();
        LiveRecordDetailActivity detail = page.get();
        Field host = SampleCoverVideo.class.getDeclaredField("mActivity");
        Field helper = SampleCoverVideo.class.getDeclaredField("mOrientationUtils");
        host.setAccessible(true);
        helper.setAccessible(true);
        assertTrue(MeSteps.await(() -> get(host) == detail && get(helper) != null)); // the replay is set up to play
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        page.pause().stop().destroy(); // a closing screen goes, as on a device
        assertNull(helper.get(null));
    }

    private static Object get(Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unknownCourseOpensNothing() {
        assertNull(navById("c404"));
    }
}
