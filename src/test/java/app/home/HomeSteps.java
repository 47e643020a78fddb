package app.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.garrario.module_sign.activity.PassLoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.host.Screens;
import app.org.UserSession;
import server.MeStore;
import server.Server;

/** Home-area test steps: sign in through the password login screen, open a route, wait for requests. */
public final class HomeSteps {

    private HomeSteps() {
    }

    /** Signs the seeded user in as the login screen does and drains the screens it starts. */
    public static void signIn() {
        signInToLanding();
    }

    /** Gives the seeded user the jump guide the server sends a member of the org (forward type 0). */
    public static void guideToOrg(String orgId) {
        JsonObject org = Server.store().me.orgs.get(orgId);
        JsonObject guide = new JsonObject();
        guide.addProperty("forwardType", 0);
        guide.addProperty("orgId", orgId);
        guide.addProperty("orgName", org.get("orgName").getAsString());
        guide.addProperty("brandId", org.get("brandId").getAsString());
        guide.addProperty("privateDomain", MeStore.privateDomain(org));
        Server.store().userByPhone("13800138000").jumpGuide = guide;
    }

    /** Signs in as {@link #signIn()} does; returns the last screen the login asked for (its landing). */
    public static Intent signInToLanding() {
        Screens.awaitHttp();
        SPUtils.getInstance().put("first", true);
        PassLoginActivity login = (PassLoginActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), PassLoginActivity.class));
        ((EditText) login.findViewById(com.pribevel.yunzhiniao.R.id.tv_phone)).setText("13800138000");
        ((EditText) login.findViewById(com.pribevel.yunzhiniao.R.id.edit_pass_word)).setText("abc123456");
        ((CheckBox) login.findViewById(com.pribevel.yunzhiniao.R.id.cb_agree_protocol)).setChecked(true);
        // each test is a new process, but the session singleton keeps the last test's token: without
        // this the wait below would end before the login answers
        UserSession.getInstance().clear();
        login.findViewById(com.pribevel.yunzhiniao.R.id.btn_login).performClick();
        // the login screen closes once the jump guide has asked for the landing (and set the shop domain)
        assertTrue("signed in", await(() -> !UserSession.getInstance().getToken().isEmpty() && login.isFinishing()));
        Intent landing = null;
        for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
            landing = next; // screens the login asked for are not followed here
        }
        return landing;
    }

    /** The screen the route opens, as the app's navigation starts it. */
    public static Intent route(String path) {
        ARouter.getInstance().build(path).navigation();
        Intent next = Screens.nextStarted();
        assertNotNull(path, next);
        return next;
    }

    /** Idles the main looper until the condition holds (HTTP runs on other threads), up to ~5 s. */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
