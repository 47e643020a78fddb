// Stand-in for the RongCloud IM SDK's framework log: each entry goes to the Android log as
// "keys: values", no upload.
package io.rong.common.fwlog;

import android.util.Log;

import java.util.Arrays;

public class FwLog {

    public enum LogTag {
        A_SET_CONFIG_E;

        public String getTag() {
            return name();
        }
    }

    /** level: 1 is an error, higher numbers are less severe. type is kept in the line only. */
    public static void write(int level, int type, String tag, String keys, Object... values) {
        String line = "[" + type + "] " + keys + ": " + Arrays.toString(values);
        if (level <= 1) {
            Log.e(tag, line);
        } else {
            Log.i(tag, line);
        }
    }
}
