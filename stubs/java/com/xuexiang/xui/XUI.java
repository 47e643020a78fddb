// Stand-in for XUI (com.xuexiang.xui): the library's entry point. init keeps the application
// context that the static helpers (ResUtils, KeyboardUtil, ...) resolve resources and services
// with; debug switches CLog output on or off.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xui.utils.CLog;
import com.xuexiang.xui.widget.dialog.materialdialog.util.Constantss;

public final class XUI {

    private static Context sContext;

    private XUI() {
    }

    public static void init(Application application) {
        sContext = application.getApplicationContext();
        Constantss.mContext = sContext;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUI.init(Application) has not been called");
        }
        return sContext;
    }

    public static void debug(boolean isDebug) {
        CLog.setDebug(isDebug);
    }
}
