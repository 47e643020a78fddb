// Stand-in for XUI (com.xuexiang.xui): reads strings and colors from the application context that
// XUI.init stored.
package com.xuexiang.xui.utils;

import android.content.res.Resources;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

public final class ResUtils {

    private ResUtils() {
    }

    public static Resources getResources() {
        return XUI.getContext().getResources();
    }

    public static String getString(@StringRes int resId) {
        return XUI.getContext().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(XUI.getContext(), resId);
    }

    public static float getDimens(int resId) {
        return getResources().getDimension(resId);
    }

    public static android.graphics.drawable.Drawable getVectorDrawable(android.content.Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
