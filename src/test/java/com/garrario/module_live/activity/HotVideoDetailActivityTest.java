package com.garrario.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_base.entity.OrgParam;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import app.host.Screens;

/** Job: watch a hot video, tapped in the hot video list (route /live/video_detail). */
@RunWith(RobolectricTestRunner.class)
public class HotVideoDetailActivityTest {

    @Test
    public void tappedVideoShowsItsDetailsAndCountsAView() {
        Screens.awaitHttp();
        OrgParam org = new OrgParam().setOrgId("101").setPrivateDomain(System.getProperty("app.baseUrl"));
        ARouter.getInstance().build("/live/soon_list").withObject("parameter", org).navigation();
        LiveSoonListActivity list = (LiveSoonListActivity) Screens.start(Screens.nextStarted());
        LiveSoonListActivityTest.settle(() -> !list.adapter.getData().isEmpty());

        list.onItemClick(list.adapter, null, 1);
        Intent next = Screens.nextStarted();
        assertEquals(HotVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        HotVideoDetailActivity video = (HotVideoDetailActivity) Screens.start(next);
        LiveSoonListActivityTest.settle(() -> video.hotVideoBean != null);
        assertEquals("新品发布会全程", video.titleView.getText().toString());
        assertEquals("201", video.watchCountView.getText().toString());
        assertEquals("新品发布会全程的视频回放。", video.summaryView.getText().toString());
    }

    @Test
    public void fullscreenFromTheButtonStaysWhenThePhoneIsHeldUpright() {
        Screens.awaitHttp();
        OrgParam org = new OrgParam().setOrgId("101").setPrivateDomain(System.getProperty("app.baseUrl"));
        ARouter.getInstance().build("/live/soon_list").withObject("parameter", org).navigation();
        LiveSoonListActivity list = (LiveSoonListActivity) Screens.start(Screens.nextStarted());
        LiveSoonListActivityTest.settle(() -> !list.adapter.getData().isEmpty());
        list.onItemClick(list.adapter, null, 2);
        HotVideoDetailActivity video = (HotVideoDetailActivity) Screens.start(Screens.nextStarted());
        LiveSoonListActivityTest.settle(() -> video.hotVideoBean != null && GSYVideoManager.instance().isPlaying());
        // following the sensor, as setUpPlayer and prepareVideo leave the player
        video.playerView.setLockOrientation(false);

        video.playerView.getFullscreenButton().performClick();
        assertTrue(GSYVideoManager.isFullState(video));
        video.playerView.orientationSensor.listener.onRotation(90);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(GSYVideoManager.isFullState(video));
    }
}
