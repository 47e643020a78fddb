package com.garrario.module_publish.widget.dragtoplayout;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.JsonUtils;

/**
 * Every overload logs under this one tag, so filtering logcat on it shows all output from this
 * class.
 */
public class Logger {
    final static String TAG = "TEST";

    private Logger(){}

    public static void d(String msg){
        Log.d(TAG,msg);
    }
    /**
     * A null obj logs msg alone instead of appending the text "null"; the i and e pairs work the
     * same way.
     */
    public static void d(String msg,Object obj){
        String text = msg;
        if(obj!=null){
            text = msg+obj.toString();
        }
        Log.d(TAG,text);
    }

    public static void i(String msg){
        Log.i(TAG,msg);
    }
    public static void i(String msg ,Object obj){
        String text = msg;
        if(obj!=null){
            text = msg+obj.toString();
        }
        Log.i(TAG,text);
    }

    public static void e(String msg){
        Log.e(TAG,msg);
    }
    public static void e(String msg , Object obj){
        String text = msg;
        if(obj!=null){
            text = msg+obj.toString();
        }
        Log.e(TAG,text);
    }

    // Other names the app's code uses for the members above.
    public static void debug(String msg) { d(msg); }
    public static void logDebug(String msg) { d(msg); }

    public static void log(Object... contents) {
        d(TextUtils.join(" ", contents));
    }

    /** Logs text longer than logcat's line limit in pieces of 4000 chars, each under the tag. */
    public static void logLongCustomLog(String tag, String msg) {
        for (int start = 0; start < msg.length(); start += 4000) {
            Log.d(tag, msg.substring(start, Math.min(msg.length(), start + 4000)));
        }
    }

    /** The JSON text indented for reading (unchanged when it is not JSON). */
    public static String formatJson(String json) {
        return JsonUtils.formatJson(json);
    }
}
