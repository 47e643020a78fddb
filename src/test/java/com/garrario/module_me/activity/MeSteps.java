package com.garrario.module_me.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_sign.activity.PassLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.base.AppActivity;
import app.host.Screens;
import app.me.ui.MeFragment;
import app.org.UserSession;

/** Me-area test steps: sign in through the password login screen, open a route, wait for requests. */
public final class MeSteps {

    private MeSteps() {
    }

    /** Signs the seeded user in as the login screen does and drains the screens it starts. */
    public static void signIn() {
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
        while (Screens.nextStarted() != null) {
            // screens the login asked for (home) are not followed here
        }
    }

    /** The screen the route opens, as the app's navigation starts it. */
    public static Intent route(String path, String... extras) {
        Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        postcard.navigation();
        Intent next = Screens.nextStarted();
        assertNotNull(path, next);
        return next;
    }

    /** Lays the list out and clicks the child view of the row (0: the row), as a tap on it does. */
    public static void clickChild(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    /** Picks the row of the bottom list dialog shown last, as a tap on it does. */
    public static void pick(int position) {
        clickChild(ShadowDialog.getLatestDialog().findViewById(cn.rongcloud.im.R.id.bottom_Recycler), position, 0);
    }

    /** Holds MeFragment as HomeActivity's tab container does (tab 4). */
    public static class MeHost extends AppActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.pribevel.yunzhiniao.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout box = new FrameLayout(this);
            box.setId(io.rong.recognizer.R.id.container_fragment);
            setContentView(box);
            loadRootFragment(box.getId(), new MeFragment());
        }
    }

    /** Signs in and opens the Me page. */
    public static MeFragment openMe() {
        signIn();
        MeHost host = Robolectric.buildActivity(MeHost.class).setup().get();
        return (MeFragment) host.getSupportFragmentManager().getFragments().get(0);
    }

    /** Clicks the confirm button of the dialog shown last. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(com.pribevel.yunzhiniao.R.id.tv_confirm).performClick();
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
