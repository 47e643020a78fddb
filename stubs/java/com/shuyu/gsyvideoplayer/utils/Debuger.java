// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's debug log, silent unless
// the "GSYVideoPlayer" log tag is enabled (adb shell setprop log.tag.GSYVideoPlayer DEBUG).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        if (log != null && Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, log);
        }
    }
}
