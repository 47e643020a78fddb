/*
 * Reports a call within 300 ms of the last accepted one as fast. The single static timestamp is
 * shared by every caller and is updated only when a call is accepted.
 */
package com.garrario.module_base.util.pure;

public class FastClickUtil {
    private static long lastClickTime;

    /**
     * 300毫秒内算作快速点击
     *
     * @return
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 300) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
