package com.garrario.module_sign;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrario.module_sign.activity.PassLoginActivity;
import com.pribevel.yunzhiniao.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.host.Screens;
import app.org.UserSession;

/** Steps the sign-in tests share: open a route, wait for requests, sign in as a user does. */
public final class SignSteps {

    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "abc123456";

    private SignSteps() {
    }

    /** Asks the app's router for the path, as a screen would, and returns the intent it started. */
    public static Intent route(String path) {
        ARouter.getInstance().build(path).navigation();
        return Screens.nextStarted();
    }

    /** The classes of the screens the app asked for since the last look, in order. */
    public static List<String> startedScreens() {
        List<String> names = new ArrayList<>();
        for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    /** Idles the main looper until the condition holds (bounded: about 5 s); false if it never did. */
    public static boolean idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The text of the latest toast; utilcode's ToastUtils puts it in a view of its own. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return String.join("", Screens.texts(toast.getView()));
    }

    /** Waits for a toast with this text. */
    public static boolean toastShown(String text) {
        return idleUntil(() -> text.equals(lastToast()));
    }

    /** A showing dialog with this text, or null (no waiting). */
    public static Dialog shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Screens.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits for a showing dialog with this text (the loading dialog may show before it). */
    public static Dialog dialogWith(String text) {
        idleUntil(() -> shownDialogWith(text) != null);
        return shownDialogWith(text);
    }

    /** Taps the confirm button of the app's confirm dialog. */
    public static void confirm(Dialog dialog) {
        dialog.findViewById(io.rong.sight.R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types phone and password into the password login screen, ticks the agreement and taps login. */
    public static void typeAndLogin(Activity screen, String phone, String password) {
        ((EditText) screen.findViewById(R.id.tv_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.edit_pass_word)).setText(password);
        ((PassLoginActivity) screen).agreeCheckBox.setChecked(true);
        screen.findViewById(R.id.btn_login).performClick();
    }

    /** Signs the seeded user in through the password login screen; returns that screen. */
    public static Activity signIn() {
        Screens.awaitHttp();
        Activity screen = Screens.start(route("/sign/pwd_login"));
        typeAndLogin(screen, PHONE, PASSWORD);
        assertTrue("signed in", idleUntil(() -> "10001".equals(UserSession.getInstance().getUserId())
                && screen.isFinishing()));
        startedScreens(); // the landing the jump guide asked for is not followed here
        return screen;
    }
}
