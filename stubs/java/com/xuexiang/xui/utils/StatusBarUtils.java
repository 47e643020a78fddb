// Stand-in for XUI (com.xuexiang.xui): the status bar height from the platform dimen
// "status_bar_height" (0 where the platform has none).
package com.xuexiang.xui.utils;

import android.content.Context;

public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
