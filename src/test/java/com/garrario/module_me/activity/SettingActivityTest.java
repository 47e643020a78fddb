package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import app.org.UserSession;

/** Job 3: settings (about, protocol link), then log out back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsOpenProtocolAndLogOut() {
        MeSteps.signIn();
        Intent intent = MeSteps.route("/me/Setting");
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = (SettingActivity) Screens.start(intent);

        settings.findViewById(com.pribevel.yunzhiniao.R.id.privacy).performClick();
        Intent protocol = Screens.nextStarted();
        assertEquals(ProtocolInfoActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("privacy", protocol.getStringExtra("parameter"));

        settings.findViewById(com.pribevel.yunzhiniao.R.id.btn_exit_login).performClick();
        MeSteps.confirm();
        assertTrue(MeSteps.await(() -> UserSession.getInstance().getToken() == null
                || UserSession.getInstance().getToken().isEmpty()));
        Intent login = Screens.nextStarted();
        assertTrue(login.getComponent().getClassName().startsWith("com.garrario.module_sign.activity."));
    }
}
