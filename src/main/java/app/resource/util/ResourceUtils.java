package app.resource.util;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Reads the app's resources (strings and dimensions) from the application context.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return StringUtils.getString(resId);
    }

    public static String getResStr(int resId) { return getString(resId); }
    public static String getStringById(int resId) { return getString(resId); }

    /** The dimension in px, rounded to a whole pixel size. */
    public static int getDimenPx(int dimenId) {
        return Utils.getApp().getResources().getDimensionPixelSize(dimenId);
    }

    /** The dimension in px, unrounded. */
    public static float getDimension(int dimenId) {
        return Utils.getApp().getResources().getDimension(dimenId);
    }
}
