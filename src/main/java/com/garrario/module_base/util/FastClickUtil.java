/*
 * Drops repeated clicks by comparing each call with the last accepted one, shared across all
 * callers.
 */
package com.garrario.module_base.util;

public class FastClickUtil {

    private static long lastClickTime;

    /**
     * @return true 快速点击  false 正常点击
     * 时间间隔(300毫秒)
     */
    public static synchronized boolean isFastClick() {
        long delta = 300;
        long currentTime = System.currentTimeMillis();
        // Rejected calls leave lastClickTime unchanged. Calls at 0, 200 and 350 ms pass, fail and
        // pass, because 350 is measured from 0.
        if (currentTime - lastClickTime < delta) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }
}
