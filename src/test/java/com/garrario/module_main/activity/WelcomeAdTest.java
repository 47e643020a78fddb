package com.garrario.module_main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.entity.advert.AdvertBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.home.HomeSteps;
import app.home.ui.AdvertObserver;
import app.home.repository.BannerRepository;
import app.host.Screens;
import app.shop.web.AdvertManager;
import server.Server;

/** The launch ad a stored user sees (stored by the home banner call), its countdown and skip. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeAdTest {

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
    }

    /** The home banner call (HomeActivity → AdvertObserver): the first type-1 advert is kept and its file fetched. */
    private static AdvertManager storeAdvertFromHomeBanners() {
        List<AdvertBean> ads = new BannerRepository().bannerApi.getHomeBanners(1).blockingFirst().getData();
        AdvertManager manager = AdvertManager.getInstance();
        manager.advertBean = ads.get(0);
        manager.downloadAdvert(manager.advertBean.getResource());
        assertTrue(HomeSteps.await(() -> new File(manager.getLocalPath(manager.advertBean.getResource())).exists()));
        return manager;
    }

    @Test
    public void storedAdvertCountsDownAndSkips() {
        HomeSteps.signIn();
        AdvertManager manager = storeAdvertFromHomeBanners();
        manager.banCount = 0;

        WelcomeActivity welcome = (WelcomeActivity) Screens.start(launcher());
        assertEquals(View.VISIBLE, welcome.findViewById(com.pribevel.yunzhiniao.R.id.ad_content).getVisibility());
        TextView countdown = welcome.countdownText;
        assertTrue(HomeSteps.await(() -> countdown.getText().toString().startsWith("跳过")));

        countdown.performClick();
        assertTrue(welcome.isAdShowing);
        assertEquals(1, manager.banCount);
        assertEquals(1, SPUtils.getInstance().getInt("advertBan_count_key"));
    }

    @Test
    public void advertShownAsOftenAsItsFrequencyIsNotShownAgain() {
        HomeSteps.signIn();
        AdvertManager manager = storeAdvertFromHomeBanners();
        manager.banCount = Integer.parseInt(manager.advertBean.getFrequency());

        WelcomeActivity welcome = (WelcomeActivity) Screens.start(launcher());
        assertFalse(welcome.findViewById(com.pribevel.yunzhiniao.R.id.ad_content).getVisibility() == View.VISIBLE);
        assertNull(welcome.countDownTimer);
    }

    @Test
    public void withdrawnAdvertIsNotShownAgain() {
        HomeSteps.signIn();
        AdvertManager manager = storeAdvertFromHomeBanners();
        manager.banCount = 0;
        // the next home banner call brings no advert: the advert is withdrawn
        new AdvertObserver(null).onChanged(new ArrayList<>());

        WelcomeActivity welcome = (WelcomeActivity) Screens.start(launcher());
        assertFalse(welcome.findViewById(com.pribevel.yunzhiniao.R.id.ad_content).getVisibility() == View.VISIBLE);
        assertNull(welcome.countDownTimer);
    }

    @Test
    public void sharedLinkSkipsTheAdvertAndKeepsItsTarget() {
        HomeSteps.signIn();
        AdvertManager manager = storeAdvertFromHomeBanners();
        manager.banCount = 0;
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("yzn://app/open?orgId=2001&type=3&resourcesId=77&linkType=1&storeId=9"))
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);

        WelcomeActivity welcome = (WelcomeActivity) Screens.start(link);
        assertFalse(welcome.findViewById(com.pribevel.yunzhiniao.R.id.ad_content).getVisibility() == View.VISIBLE);
        assertEquals("2001", welcome.navPage.getOrgId());
        assertEquals("77", welcome.navPage.getResourcesId());
        assertEquals("1", welcome.navPage.getLinkType());
        assertEquals("9", welcome.navPage.getStoreId());
    }

    @Test
    public void secondLinkWhileTheSplashShowsTakesItsTarget() {
        HomeSteps.signIn();
        Intent first = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("yzn://app/open?orgId=2001&resourcesId=77&linkType=1"))
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        Intent second = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("yzn://app/open?orgId=2002&resourcesId=88&linkType=2"))
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class, first).setup();

        splash.newIntent(second);
        assertEquals("2002", splash.get().navPage.getOrgId());
        assertEquals("88", splash.get().navPage.getResourcesId());
        assertEquals("2", splash.get().navPage.getLinkType());
    }

    /** A video advert's rotation sensor stops listening once the splash is gone. */
    @Test
    public void videoAdvertStopsTheRotationSensorWhenTheSplashCloses() {
        HomeSteps.signIn();
        synchronized (Server.store()) {
            Server.store().banners.get(0).addProperty("sourceType", 2); // a video advert
        }
        AdvertManager manager = storeAdvertFromHomeBanners();
        manager.banCount = 0;
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));

        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup();
        assertEquals(View.VISIBLE, splash.get().adVideoView.getVisibility());
        assertFalse(Shadows.shadowOf(sensors).getListeners().isEmpty());
        splash.pause().stop().destroy();
        assertTrue(Shadows.shadowOf(sensors).getListeners().isEmpty());
    }
}
