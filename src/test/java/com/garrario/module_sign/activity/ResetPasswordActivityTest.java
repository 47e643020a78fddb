package com.garrario.module_sign.activity;

import static com.garrario.module_sign.SignSteps.PHONE;
import static com.garrario.module_sign.SignSteps.confirm;
import static com.garrario.module_sign.SignSteps.dialogWith;
import static com.garrario.module_sign.SignSteps.route;
import static com.garrario.module_sign.SignSteps.shownDialogWith;
import static com.garrario.module_sign.SignSteps.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.pribevel.yunzhiniao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import app.org.UserSession;
import server.Server;

/** Job: reset a forgotten password from the password login screen (code, new password, success). */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    private ResetPasswordActivity openReset() {
        Screens.awaitHttp();
        UserSession.getInstance().clear();
        PassLoginActivity login = (PassLoginActivity) Screens.start(route("/sign/pwd_login"));
        login.findViewById(R.id.btn_recover_ps).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        return (ResetPasswordActivity) Screens.start(next);
    }

    @Test
    public void codeThenNewPasswordResetsIt() {
        ResetPasswordActivity screen = openReset();
        screen.phoneInput.setText(PHONE);
        screen.countdownButton.performClick();
        assertTrue(toastShown("发送成功"));
        assertEquals("60s", screen.countdownButton.getText().toString());
        assertFalse(screen.countdownButton.isEnabled());
        assertNull("no dialog after the code is sent", shownDialogWith("温馨提示"));

        screen.verifyCodeInput.setText(Server.smsCode(PHONE));
        screen.passwordInput.setText("new12345");
        screen.completeButton.performClick();
        Dialog done = dialogWith("密码重置成功");
        assertNotNull(done);
        assertEquals("new12345", Server.store().userByPhone(PHONE).password);

        confirm(done);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void weakPasswordIsRefusedBeforeAnyRequest() {
        ResetPasswordActivity screen = openReset();
        screen.phoneInput.setText(PHONE);
        screen.verifyCodeInput.setText("123456");
        screen.passwordInput.setText("12345678");
        screen.completeButton.performClick();
        assertTrue(toastShown(screen.getString(cn.rongcloud.im.R.string.set_password_right_char_type)));
        assertEquals("abc123456", Server.store().userByPhone(PHONE).password);
    }
}
