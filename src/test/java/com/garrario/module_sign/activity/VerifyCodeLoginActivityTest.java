package com.garrario.module_sign.activity;

import static com.garrario.module_sign.SignSteps.PHONE;
import static com.garrario.module_sign.SignSteps.idleUntil;
import static com.garrario.module_sign.SignSteps.route;
import static com.garrario.module_sign.SignSteps.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import app.org.UserSession;
import server.Server;

/** Job: log in with an SMS code on the "/sign/Login" screen; the jump guide then decides the landing. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeLoginActivityTest {

    private VerifyCodeLoginActivity screen;

    @Before
    public void openLogin() {
        Screens.awaitHttp();
        UserSession.getInstance().clear();
        screen = (VerifyCodeLoginActivity) Screens.start(route("/sign/Login"));
    }

    // The code and login buttons share utilcode's global 1 s click limiter, so the steps call the
    // screen's own click handler.
    private String requestCode(String phone) {
        screen.phoneEditText.setText(phone);
        screen.onClick(screen.countdownButton);
        assertTrue(toastShown("验证码已发送"));
        return Server.smsCode(phone);
    }

    @Test
    public void smsCodeLogsInAndRunsTheJumpGuide() {
        String code = requestCode(PHONE);
        assertNotNull(code);
        assertEquals("60s", screen.countdownButton.getText().toString());
        assertFalse(screen.countdownButton.isEnabled());

        screen.verifyCodeEditText.setText(code);
        screen.agreeCheckBox.setChecked(true);
        screen.onClick(screen.loginButton);

        // The seeded user's jump guide (forwardType 2) sends the app to the brand search
        // ("/home/ENTERPRISE_SEARCH2") and closes the login screen.
        assertTrue(idleUntil(() -> screen.isFinishing()));
        UserSession session = UserSession.getInstance();
        assertEquals("10001", session.getUserId());
        assertEquals(PHONE, session.getPhone());
        assertEquals("10001", Server.store().session(session.getToken()).userId);
        assertEquals(2, screen.viewModel.jumpGuide.getValue().getForwardType());
        assertNull("the code is used up", Server.smsCode(PHONE));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        requestCode(PHONE);
        screen.verifyCodeEditText.setText("000000".equals(Server.smsCode(PHONE)) ? "111111" : "000000");
        screen.agreeCheckBox.setChecked(true);
        screen.onClick(screen.loginButton);
        assertTrue(toastShown("验证码错误或已过期"));
        assertEquals("", UserSession.getInstance().getUserId());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void badPhoneOrUntickedAgreementSendsNothing() {
        screen.phoneEditText.setText("12345");
        screen.onClick(screen.countdownButton);
        assertTrue(toastShown(screen.getString(cn.rongcloud.im.R.string.base_ed_phone_tip)));
        assertNull(Server.smsCode("12345"));

        screen.phoneEditText.setText(PHONE);
        screen.verifyCodeEditText.setText("123456");
        screen.agreeCheckBox.setChecked(false);
        screen.onClick(screen.loginButton);
        assertTrue(toastShown(screen.getString(com.pribevel.yunzhiniao.R.string.sign_notify_agree_protocol)));
        assertEquals("", UserSession.getInstance().getUserId());
    }
}
