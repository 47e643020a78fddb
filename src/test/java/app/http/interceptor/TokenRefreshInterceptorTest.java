package app.http.interceptor;

import static com.garrario.module_sign.SignSteps.confirm;
import static com.garrario.module_sign.SignSteps.dialogWith;
import static com.garrario.module_sign.SignSteps.idleUntil;
import static com.garrario.module_sign.SignSteps.shownDialogWith;
import static com.garrario.module_sign.SignSteps.signIn;
import static com.garrario.module_sign.SignSteps.startedScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.base.BaseResponse;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.AppStatusManager;
import com.garrario.module_main.activity.WelcomeActivity;
import com.garrario.module_sign.activity.VerifyCodeLoginActivity;
import com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.Screens;
import app.http.HttpManager;
import app.login.remote.LoginApi;
import app.org.UserSession;
import server.Store;
import server.Server;

/**
 * Job: stay signed in. A request with an expired token (code 1401, e.g. the jump guide when the
 * app is opened again later) is renewed without the user noticing; a token the server no longer
 * knows (401) asks the user to sign in again.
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
        assertNull(shownDialogWith("温馨提示"));
    }

    /** A renewal that brings no token leaves the request with its own answer, not the renewal's. */
    @Test
    public void renewalWithoutTokenAnswersTheRequestItself() {
        signIn();
        assertTrue(Server.expireToken(UserSession.getInstance().getToken()));
        synchronized (Server.store()) {
            Server.store().permits.clear(); // the renewal now answers 401 with no token
        }
        BaseResponse<?> reply = HttpManager.retrofit.create(LoginApi.class).fetchJumpGuide("10001").blockingFirst();
        assertEquals(1401, reply.getCode());
        assertEquals("token已过期", reply.getMsg());
    }

    @Test
    public void unknownTokenAsksToSignInAgain() {
        signIn();
        Server.store().endSession(UserSession.getInstance().getToken());

        // Any request now gets 401: here the web login scan the user makes from "Me".
        ARouter.getInstance().build("/main/scan_code").withBoolean("direct", true).navigation();
        ScanQRCodeActivity scan = (ScanQRCodeActivity) Screens.start(Screens.nextStarted());
        scan.handleScanResult("yzn://pcLogin/" + Server.createWebLoginCode());
        Dialog expired = dialogWith("登录状态已过期，请重新登录");
        assertNotNull(expired);
        confirm(expired);
        assertEquals("", UserSession.getInstance().getUserId());
        assertEquals("", UserSession.getInstance().getToken());
        assertTrue(startedScreens().contains(VerifyCodeLoginActivity.class.getName()));
    }

    /** 确定 on an old screen's expiry notice signs out, so the app, opened again, asks to sign in. */
    @Test
    public void oldScreensExpiryNoticeSignsOut() {
        signIn();
        Server.store().endSession(UserSession.getInstance().getToken());
        AppStatusManager.setAppStatus(2); // as the launcher leaves it
        OrgParam org = new OrgParam();
        org.setOrgId("101");
        org.setCertification(true);
        RouterUtil.navActivity("/home/Main", org); // the org shell, as the language switch opens it
        Screens.start(Screens.nextStarted());
        Dialog expired = dialogWith("登录状态过期,即将退出登录");
        assertNotNull(expired);
        Screens.tap(expired.findViewById(io.rong.sight.R.id.tv_confirm));
        startedScreens();
        reopenApp();
        assertEquals(VerifyCodeLoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
