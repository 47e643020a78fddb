// Stand-in for XUI (com.xuexiang.xui): the library's log helper. Messages go to android.util.Log
// under the tag "XUI" while XUI.debug(true) is in force.
package com.xuexiang.xui.utils;

import android.util.Log;

public final class CLog {

    private static final String TAG = "XUI";
    private static boolean sDebug;

    private CLog() {
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void i(String msg) {
        if (sDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
