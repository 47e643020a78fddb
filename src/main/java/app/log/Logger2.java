package app.log;

import com.blankj.utilcode.util.LogUtils;

/**
 * App log, through utilcode's LogUtils (each content is printed; several go on one entry).
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String... contents) {
        LogUtils.d((Object[]) contents);
    }

    /** type is a Log level (Log.ERROR, ...). */
    public static void log(int type, String tag, Object... contents) {
        LogUtils.log(type, tag, contents);
    }

    public static void a(String... contents) { log(contents); }
    public static void debug(String... contents) { log(contents); }
    public static void logDebug(String... contents) { log(contents); }

    public static void info(Object... contents) {
        LogUtils.i(contents);
    }

    public static void logInfo(Object... contents) { info(contents); }

    public static void e(Object... contents) {
        LogUtils.e(contents);
    }
}
