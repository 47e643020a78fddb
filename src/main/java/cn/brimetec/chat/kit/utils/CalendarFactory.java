/*
 * Builds CalendarDate values that carry the week day and the two ChinaDateUtils strings, and lays
 * a month out as a 42-cell grid. getMonthOfDayList fills the grid through getCalendarDate, flags
 * days from the neighbouring months with monthFlag -1 or 1, and keeps each list in a static cache.
 */
package cn.brimetec.chat.kit.utils;

import com.codbking.calendar.CalendarDate;
import com.codbking.calendar.CalendarUtils;
import com.codbking.calendar.ChinaDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class CalendarFactory {

    /**
     * The key is the year and month joined as text; cached lists are returned as they are, so all
     * callers share one list per key.
     */
    private static HashMap<String, List<CalendarDate>> mCache = new HashMap<>();

    /**
     * Month is 1-based here and shifted to Calendar's 0-based month; the lenient Calendar rolls
     * day 0 or a day past the month's end into the neighbouring month, so month 3 day 0 gives the
     * last day of month 2.
     */
    public static CalendarDate getCalendarDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);

        int _year = calendar.get(Calendar.YEAR);
        int _month = calendar.get(Calendar.MONTH) + 1;
        int _day = calendar.get(Calendar.DAY_OF_MONTH);
        CalendarDate day1 = new CalendarDate(_year, _month, _day);
        day1.week = CalendarUtils.getDayOfWeek(_year, _month, _day);
        String[] chineseList = ChinaDateUtils.getChinaDate(_year, _month, _day);
        day1.chinaMonth = chineseList[0];
        day1.chinaDay = chineseList[1];

        return day1;
    }

    public static CalendarDate getCalendarDate(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);

        int _year = calendar.get(Calendar.YEAR);
        int _month = calendar.get(Calendar.MONTH) + 1;
        int _day = calendar.get(Calendar.DAY_OF_MONTH);
        CalendarDate day1 = new CalendarDate(_year, _month, _day);
        day1.week = CalendarUtils.getDayOfWeek(_year, _month, _day);
        String[] chineseList = ChinaDateUtils.getChinaDate(_year, _month, _day);
        day1.chinaMonth = chineseList[0];
        day1.chinaDay = chineseList[1];

        return day1;
    }

    public static List<CalendarDate> getMonthOfDayList(int year, int month) {

        String key = "" + year + month;
        if (mCache.containsKey(key)) {
            List<CalendarDate> dates = mCache.get(key);
            if (dates != null) {
                return dates;
            } else {
                mCache.remove(key);
            }
        }
        List<CalendarDate> list = new ArrayList<>();
        // The list is cached before it is filled; the loops below fill this same list.
        mCache.put(key, list);
        //获取某月1号在星期几
        int dayOfWeekInMonth1 = CalendarUtils.getDayOfWeek(year, month, 1);
        //获取某月有几天
        int dayOfMaonth = CalendarUtils.getDayOfMaonth(year, month);

        // If day 1 falls on week day 3, remain is 2 and days -1 and 0 are requested, which roll
        // back to the previous month's last two days.
        int remain = dayOfWeekInMonth1 - 1;
        for (int i = remain; i > 0; i--) {//判断第一行是否有上一个月的
            CalendarDate day1 = CalendarFactory.getCalendarDate(year, month, 1 - i);
            day1.monthFlag = -1;
            list.add(day1);
        }

        for (int i = 0; i < dayOfMaonth; i++) {//本月的数目
            CalendarDate day1 = CalendarFactory.getCalendarDate(year, month, i + 1);
            list.add(day1);
        }

        // Pads the grid to 6 rows of 7: a 31-day month with remain 2 gets 42 - 2 - 31 = 9 days of
        // the next month.
        for (int i = 0; i < (42 - remain - dayOfMaonth); i++) {//剩余的从下个月开始
            CalendarDate day1 = CalendarFactory.getCalendarDate(year, month, dayOfMaonth + i + 1);
            day1.monthFlag = 1;
            list.add(day1);
        }
        return list;
    }

}
