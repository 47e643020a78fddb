package com.garrario.module_main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_sign.activity.VerifyCodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.Screens;

/** The app's start: launcher, first-run slides, then login when no user is stored. */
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
    public void noStoredUserLandsOnLogin() {
        Screens.awaitHttp();
        SPUtils.getInstance().put("first", true);
        Screens.start(launcher());
        Intent next = Screens.nextStarted();
        assertNotNull(next);
        assertEquals(VerifyCodeLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
