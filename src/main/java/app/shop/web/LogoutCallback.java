package app.shop.web;

import a.f.a.c.a.t0;

import android.graphics.drawable.Drawable;

import app.module.base.AppUtils;
import app.org.UserSession;
import app.ui.widget.ViewBackgroundHelper;
import app.dialog.ConfirmListener;

import com.garrario.module_base.entity.EventKey;

public final class LogoutCallback implements ConfirmListener {

    public static final LogoutCallback instance = new LogoutCallback();

    @Override
    public final void onConfirm() {
        Drawable transparentDrawable = ViewBackgroundHelper.TRANSPARENT_DRAWABLE;
        EventKey.EventTool.postExitEvent();
        UserSession.SessionHolder.INSTANCE.clear();

        t0.k0();

        AppUtils.navigateTo("/sign/Login");
    }
}
