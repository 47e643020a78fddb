package common.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Holds the application and its activity stack (through utilcode's Utils, started by init), and
 * answers the app-wide questions asked of them: top activity, resources, screen size, debounced
 * clicks and exit.
 */
public final class ActivityHolder {

    private ActivityHolder() {
    }

    public static void init(Application app) {
        Utils.init(app);
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static Application getApplication() { return getApp(); }
    public static Context getAppContext() { return getApp(); }
    public static Context getContext() { return getApp(); }

    /** The activity on top of the stack, or null when none is open. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static Activity getCurrentActivity() { return getTopActivity(); }
    public static Activity getCurrent() { return getTopActivity(); }

    public static int getColor(int colorId) {
        return ColorUtils.getColor(colorId);
    }

    public static int getColorById(int colorId) { return getColor(colorId); }
    public static int getColorCompat(int colorId) { return getColor(colorId); }

    public static String getString(int resId, Object... formatArgs) {
        return StringUtils.getString(resId, formatArgs);
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    /** Screen width in px, kept by the caller in AppUtils.sCounter. */
    public static int getCounter() { return getScreenWidth(); }
    /** Screen height in px, kept by the caller in AppUtils.sLoginState. */
    public static int getLoginState() { return getScreenHeight(); }

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    /** Finishes every activity and ends the process. */
    public static void exitApp() {
        AppUtils.exitApp();
    }

    /** A click on any of the views is passed on at most once per duration (ms). */
    public static void onLimitClicks(View[] views, long duration, View.OnClickListener listener) {
        ClickUtils.applyGlobalDebouncing(views, duration, listener);
    }

    public static void applyDebouncing(View view, long duration, View.OnClickListener listener) { onLimitClicks(new View[]{view}, duration, listener); }
    public static void setDebounceClick(View view, long duration, View.OnClickListener listener) { applyDebouncing(view, duration, listener); }
}
