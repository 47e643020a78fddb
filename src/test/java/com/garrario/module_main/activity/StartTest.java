package com.garrario.module_main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_me.activity.SettingLanguageActivity;
import com.garrario.module_sign.SignSteps;
import com.garrario.module_sign.activity.VerifyCodeLoginActivity;
import com.pribevel.yunzhiniao.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.home.HomeSteps;
import app.host.Screens;
import server.Server;

/** The app's start: launcher, first-run slides, then login when no user is stored, then the main shell. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
    }

    @Test
    public void firstRunShowsTheSlidesThenLogin() {
        Screens.awaitHttp();
        SPUtils.getInstance().remove("first");
        Screens.start(launcher());
        Intent next = Screens.nextStarted();
        assertEquals(SlideActivity.class.getName(), next.getComponent().getClassName());

        SlideActivity slides = (SlideActivity) Screens.start(next);
        assertEquals(3, slides.imageIds.size());
        slides.findViewById(com.pribevel.yunzhiniao.R.id.leapfrog).performClick();
        assertEquals(true, SPUtils.getInstance().getBoolean("first"));
        assertEquals(VerifyCodeLoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anOldScreenOpenedBeforeTheStartRestartsTheApp() {
        Screens.awaitHttp();
        // a process brought back on an inner screen, without the launcher having run
        AppStatusManager.setAppStatus(-1);
        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SettingLanguageActivity.class));
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noStoredUserLandsOnLogin() {
        Screens.awaitHttp();
        SPUtils.getInstance().put("first", true);
        Screens.start(launcher());
        Intent next = Screens.nextStarted();
        assertNotNull(next);
        assertEquals(VerifyCodeLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Nothing touches the session before the launcher does, as in a new process on a device. */
    @Test
    public void smsLoginFromTheLauncherOpensTheOrgHome() {
        HomeSteps.guideToOrg("102");
        Screens.awaitHttp();
        SPUtils.getInstance().put("first", true);
        Screens.start(launcher());
        VerifyCodeLoginActivity login = (VerifyCodeLoginActivity) Screens.start(Screens.nextStarted());
        login.phoneEditText.setText("13800138000");
        login.onClick(login.countdownButton);
        assertTrue(SignSteps.idleUntil(() -> Server.smsCode("13800138000") != null));
        login.verifyCodeEditText.setText(Server.smsCode("13800138000"));
        login.agreeCheckBox.setChecked(true);
        login.onClick(login.loginButton);
        assertTrue(SignSteps.idleUntil(login::isFinishing));
        Intent landing = null;
        for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
            landing = next;
        }
        assertEquals(HomeActivity.class.getName(), landing.getComponent().getClassName());

        HomeActivity home = (HomeActivity) Screens.start(landing);
        assertEquals("102", home.presenter.orgParam.getOrgId());
        assertTrue(home.rbExplore.isChecked());
        assertTrue(SignSteps.idleUntil(() -> Screens.texts(home.getWindow().getDecorView()).contains("城东创业者联盟")));
    }
}
