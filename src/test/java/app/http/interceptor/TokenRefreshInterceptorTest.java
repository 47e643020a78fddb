package app.http.interceptor;

import static com.garrario.module_sign.SignSteps.confirm;
import static com.garrario.module_sign.SignSteps.dialog;
import static com.garrario.module_sign.SignSteps.idleUntil;
import static com.garrario.module_sign.SignSteps.signIn;
import static com.garrario.module_sign.SignSteps.startedScreens;
import static com.garrario.module_sign.SignSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_main.activity.WelcomeActivity;
import com.garrario.module_sign.activity.VerifyCodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.Screens;
import app.org.UserSession;
import server.Store;
import server.Server;

/**
 * Job: stay signed in. The app opened again later asks for its jump guide with the stored token:
 * an expired one (code 1401) is renewed without the user noticing; one the server no longer knows
 * (401) asks the user to sign in again.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshInterceptorTest {

    private static WelcomeActivity reopenApp() {
        SPUtils.getInstance().put("first", true);
        return (WelcomeActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
    }

    @Test
    public void expiredTokenIsRenewedSilently() {
        signIn();
        String expired = UserSession.getInstance().getToken();
        assertTrue(Server.expireToken(expired));

        WelcomeActivity splash = reopenApp();
        assertTrue(idleUntil(() -> splash.jumpGuideResponse != null));
        assertEquals(2, splash.jumpGuideResponse.getForwardType());
        String renewed = UserSession.getInstance().getToken();
        assertNotEquals(expired, renewed);
        Store.Session session = Server.store().session(renewed);
        assertEquals("10001", session.userId);
        assertTrue(session.expiresAt > System.currentTimeMillis());
        assertNull(dialog());
    }

    @Test
    public void unknownTokenAsksToSignInAgain() {
        signIn();
        Server.store().endSession(UserSession.getInstance().getToken());

        reopenApp();
        Dialog expired = dialog();
        assertNotNull(expired);
        assertTrue(texts(expired).contains("登录状态已过期，请重新登录"));
        confirm(expired);
        assertEquals("", UserSession.getInstance().getUserId());
        assertEquals("", UserSession.getInstance().getToken());
        assertTrue(startedScreens().contains(VerifyCodeLoginActivity.class.getName()));
    }
}
