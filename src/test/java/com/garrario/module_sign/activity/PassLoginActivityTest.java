package com.garrario.module_sign.activity;

import static com.garrario.module_sign.SignSteps.PASSWORD;
import static com.garrario.module_sign.SignSteps.PHONE;
import static com.garrario.module_sign.SignSteps.idleUntil;
import static com.garrario.module_sign.SignSteps.route;
import static com.garrario.module_sign.SignSteps.toastShown;
import static com.garrario.module_sign.SignSteps.typeAndLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import app.org.UserSession;
import server.Server;

/** Job: log in with phone and password on "/sign/pwd_login" (the password goes RSA-encrypted). */
@RunWith(RobolectricTestRunner.class)
public class PassLoginActivityTest {

    private PassLoginActivity screen;

    @Before
    public void openLogin() {
        Screens.awaitHttp();
        UserSession.getInstance().clear();
        screen = (PassLoginActivity) Screens.start(route("/sign/pwd_login"));
    }

    @Test
    public void passwordLogsInAndRunsTheJumpGuide() {
        typeAndLogin(screen, PHONE, PASSWORD);
        assertTrue(idleUntil(() -> screen.isFinishing()));
        UserSession session = UserSession.getInstance();
        assertEquals("10001", session.getUserId());
        assertEquals(PHONE, session.getPhone());
        assertEquals("10001", Server.store().session(session.getToken()).userId);
        assertEquals("10001", Server.store().permits.get(session.permit));
        assertFalse("IM token stored", session.imToken.isEmpty());
        assertEquals(2, screen.viewModel.jumpGuide.getValue().getForwardType());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        typeAndLogin(screen, PHONE, "abc999999");
        assertTrue(toastShown("账号或密码错误"));
        assertEquals("", UserSession.getInstance().getUserId());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void shortPasswordIsRefusedOnTheScreen() {
        typeAndLogin(screen, PHONE, "abc12");
        assertTrue(toastShown(screen.getString(com.pribevel.yunzhiniao.R.string.sign_toast_pass)));
        assertEquals("", UserSession.getInstance().getUserId());
    }
}
