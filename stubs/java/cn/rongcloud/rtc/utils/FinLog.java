// Stand-in for the RongCloud RTC SDK's log: writes to the Android log.
package cn.rongcloud.rtc.utils;

import android.util.Log;

public class FinLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
