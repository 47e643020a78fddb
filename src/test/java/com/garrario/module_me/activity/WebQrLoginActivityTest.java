package com.garrario.module_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.host.Screens;
import server.Server;

/** Confirm a web login whose QR code was scanned. */
@RunWith(RobolectricTestRunner.class)
public class WebQrLoginActivityTest {

    @Test
    public void confirmingSignsTheWebPageIn() {
        MeSteps.signIn();
        String code = Server.createWebLoginCode();
        WebQrLoginActivity page = (WebQrLoginActivity) Screens.start(MeSteps.route("/me/web_login", "code", code));
        page.findViewById(com.pribevel.yunzhiniao.R.id.surePCButton).performClick();
        assertTrue(MeSteps.await(() -> "CONFIRMED".equalsIgnoreCase(Server.webLoginState(code))
                || "confirmed".equals(Server.webLoginState(code))));
        assertTrue(MeSteps.await(page::isFinishing));
    }

    @Test
    public void anExpiredCodeLeavesThePageOpen() {
        MeSteps.signIn();
        WebQrLoginActivity page = (WebQrLoginActivity) Screens.start(MeSteps.route("/me/web_login", "code", "no-such-code"));
        page.findViewById(com.pribevel.yunzhiniao.R.id.surePCButton).performClick();
        MeSteps.await(() -> false);
        assertEquals(false, page.isFinishing());
    }
}
