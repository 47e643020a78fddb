package com.garrario.module_sign.activity;

import static com.garrario.module_sign.SignSteps.PASSWORD;
import static com.garrario.module_sign.SignSteps.PHONE;
import static com.garrario.module_sign.SignSteps.confirm;
import static com.garrario.module_sign.SignSteps.dialogWith;
import static com.garrario.module_sign.SignSteps.route;
import static com.garrario.module_sign.SignSteps.shownDialogWith;
import static com.garrario.module_sign.SignSteps.signIn;
import static com.garrario.module_sign.SignSteps.startedScreens;
import static com.garrario.module_sign.SignSteps.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import app.org.UserSession;
import server.Server;

/** Job: change the password while signed in ("/sign/has_login_reset_pwd"), then sign in again. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivity2Test {

    private ResetPasswordActivity2 openChange() {
        Server.store().userByPhone(PHONE).password = PASSWORD; // as seeded, whatever ran before
        signIn();
        return (ResetPasswordActivity2) Screens.start(route("/sign/has_login_reset_pwd"));
    }

    @Test
    public void changedPasswordLeadsBackToPasswordLogin() {
        ResetPasswordActivity2 screen = openChange();
        assertEquals(PHONE, screen.phoneText.getText().toString());
        screen.countdownButton.performClick();
        assertTrue(toastShown("发送成功"));
        assertFalse(screen.countdownButton.isEnabled());
        assertNull("no dialog after the code is sent", shownDialogWith("温馨提示"));

        screen.verifyCodeInput.setText(Server.smsCode(PHONE));
        screen.passwordInput.setText("new12345");
        screen.repeatPasswordInput.setText("new12345");
        screen.completeButton.performClick();
        Dialog done = dialogWith("密码修改成功，请重新登录");
        assertNotNull(done);
        assertEquals("new12345", Server.store().userByPhone(PHONE).password);

        confirm(done);
        assertEquals("", UserSession.getInstance().getUserId());
        assertTrue(startedScreens().contains(PassLoginActivity.class.getName()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mismatchedRepeatIsRefusedOnTheScreen() {
        ResetPasswordActivity2 screen = openChange();
        screen.verifyCodeInput.setText("123456");
        screen.passwordInput.setText("new12345");
        screen.repeatPasswordInput.setText("new12346");
        screen.completeButton.performClick();
        assertTrue(toastShown("两次输入的密码不一致"));
        assertEquals("abc123456", Server.store().userByPhone(PHONE).password);
    }
}
