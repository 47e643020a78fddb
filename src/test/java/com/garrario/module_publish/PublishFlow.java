package com.garrario.module_publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_sign.activity.PassLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.attrs.AppUtils;
import app.host.Screens;
import app.org.UserSession;

/** Shared steps of the publishing-area job tests: sign in, open an org's screen by its route, wait. */
public final class PublishFlow {

    private PublishFlow() {
    }

    /** Idles the main looper until the condition holds (up to ~5 s of HTTP work). */
    public static boolean until(BooleanSupplier done) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The text of the latest toast (utilcode's toasts carry it in their view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return toast.getView() == null ? null : String.join("", Screens.texts(toast.getView()));
    }

    /** Signs in with the seeded account through the password-login screen. */
    public static void login() {
        Screens.awaitHttp();
        UserSession.getInstance().token = null;
        PassLoginActivity login = Robolectric.buildActivity(PassLoginActivity.class).setup().get();
        login.phoneEdit.setText("13800138000");
        ((EditText) login.passwordEdit).setText("abc123456");
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
        // the login screen closes once the jump guide has asked for the landing
        org.junit.Assert.assertTrue(until(() -> UserSession.getInstance().token != null && login.isFinishing()));
        Screens.nextStarted();
    }

    /** The org parameter the org home passes to its tiles (seeded org 101). */
    public static OrgParam org(String orgId) {
        OrgParam param = new OrgParam().setOrgId(orgId);
        param.setPrivateDomain(System.getProperty("app.baseUrl") + "/org/" + orgId);
        return param;
    }

    /** Navigates like the org home's tiles and starts the screen the route reaches. */
    public static Activity open(String route, Object parameter) {
        AppUtils.navigateWithParam(route, parameter);
        Intent next = Screens.nextStarted();
        return Screens.start(next);
    }

    /** The view of the list's row at the position, the screen laid out at phone size as Screens.tap lays it. */
    public static View inRow(RecyclerView list, int position, int id) {
        View root = list.getRootView();
        int width = Math.round(360 * root.getResources().getDisplayMetrics().density);
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(width * 16 / 9, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Types the text into the comment box shown last and taps its send button. */
    public static void send(String text) {
        Dialog box = ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue("no comment box", box.isShowing());
        ((EditText) box.findViewById(com.pribevel.yunzhiniao.R.id.edt_discuss_content)).setText(text);
        Screens.tap(box.findViewById(com.pribevel.yunzhiniao.R.id.tv_sub_discuss));
    }

    /** Taps the confirm button of the dialog shown last. */
    public static void confirm() {
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(com.pribevel.yunzhiniao.R.id.tv_confirm));
    }
}
