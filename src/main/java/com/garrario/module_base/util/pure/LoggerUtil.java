package com.garrario.module_base.util.pure;

import android.util.Log;

/**
 * Log output.
 */
public class LoggerUtil {

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
