package app.common;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Date text and millis, through utilcode's TimeUtils. Text without a format given is
 * "yyyy-MM-dd HH:mm:ss".
 */
public final class DateFormats {

    private DateFormats() {
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String currentTime() {
        return TimeUtils.getNowString();
    }

    public static String nowString() { return currentTime(); }

    /** The default format, "yyyy-MM-dd HH:mm:ss". */
    public static DateFormat getDatePattern() {
        return getFormat("yyyy-MM-dd HH:mm:ss");
    }

    public static DateFormat getFormat(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }

    public static String format(long millis, DateFormat format) {
        return TimeUtils.millis2String(millis, format);
    }

    /** Millis of a "yyyy-MM-dd HH:mm:ss" text, -1 when it does not parse. */
    public static long toMillis(String time) {
        return TimeUtils.string2Millis(time);
    }

    public static long parseTime(String time) { return toMillis(time); }
    public static long parseMillis(String time) { return toMillis(time); }

    public static long parseTime(String time, DateFormat format) {
        return TimeUtils.string2Millis(time, format);
    }

    /** Date of a "yyyy-MM-dd HH:mm:ss" text, null when it does not parse. */
    public static Date parseDate(String time) {
        return TimeUtils.string2Date(time);
    }

    public static Date parse(String time) { return parseDate(time); }

    /** (millis - now) counted in whole units (unit in ms, e.g. 86400000 for days). */
    public static long remainingTime(long millis, int unit) {
        return TimeUtils.getTimeSpanByNow(millis, unit);
    }

    /**
     * time1 - time2 as text such as "1天2小时3分钟4秒", with at most precision units (a negative
     * span starts with "-").
     */
    public static String getTimeSpan(String time1, String time2, DateFormat format, int precision) {
        return TimeUtils.getFitTimeSpan(time1, time2, format, precision);
    }

    public static String formatRemaining(String time1, String time2, DateFormat format, int precision) { return getTimeSpan(time1, time2, format, precision); }
}
