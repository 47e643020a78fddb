/*
 * Confirm action that signs the user out: it posts the exit event, clears the session, closes
 * every activity and opens the login route. The session is cleared before the activities close and
 * login opens, so the login screen starts without it.
 */
package app.shop.web;


import android.graphics.drawable.Drawable;

import app.attrs.AppUtils;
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

        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();

        AppUtils.navigateTo("/sign/Login");
    }
}
