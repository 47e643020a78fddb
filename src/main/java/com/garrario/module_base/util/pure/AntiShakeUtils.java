/*
 * Rejects repeated clicks on a view within a time window, one second by default. The last accepted
 * click time is kept in the view's own tag, so each view is tracked separately.
 */
package com.garrario.module_base.util.pure;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.garrario.module_base.R;

public class AntiShakeUtils {

    private static final long INTERNAL_TIME = 1000L;

    public static boolean isInvalidClick(@NonNull View view) {
        return isInvalidClick(view, INTERNAL_TIME);
    }

    public static boolean isInvalidClick(@NonNull View view, @IntRange(from = 0L) long internalTime) {
        long curTimeMillis = System.currentTimeMillis();
        Object lastClickTimeObject = view.getTag(R.id.last_click_time);
        if (null == lastClickTimeObject) {
            view.setTag(R.id.last_click_time, curTimeMillis);
            return false;
        }
        // A rejected click leaves the tag unchanged, so the window runs from the last accepted
        // click: clicks at 0, 600 and 1100 ms are accepted, rejected and accepted.
        boolean invalidClick = curTimeMillis - (long) lastClickTimeObject < internalTime;
        if (!invalidClick) {
            view.setTag(R.id.last_click_time, curTimeMillis);
        }
        return invalidClick;
    }

}
