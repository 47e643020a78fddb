/*
 * Static helpers that read colors, strings and drawables through the application context and
 * convert dp and sp to pixels. The context is read once, when the class is initialized, from
 * AppUtils.sAppContext, so that field must already be set before this class is first touched.
 */
package app.ui.widget;

import app.attrs.AppUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

// 显示相关工具类
public class DisplayUtils {
    public static final Context appContext = AppUtils.sAppContext;

    // 获取颜色
    public static int getColorCompat(int resId) {
        return ContextCompat.getColor(appContext, resId);
    }

    // 获取字符串
    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    // 获取Drawable
    public static Drawable getDrawableById(int resId) {
        return appContext.getResources().getDrawable(resId);
    }

    // dp转px
    public static int dpToPx(float dp) {
        // This uses the system display metrics rather than the app's. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px after truncation.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    // sp转px
    public static int spToPx(float sp) {
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    // 获取显示指标
    public static DisplayMetrics getDisplayMetrics2() {
        Resources res = com.xuexiang.xui.utils.ResUtils.getResources();
        return res.getDisplayMetrics();
    }


}
