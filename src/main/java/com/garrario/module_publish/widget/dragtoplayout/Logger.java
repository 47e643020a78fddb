package com.garrario.module_publish.widget.dragtoplayout;

import android.util.Log;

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
}
