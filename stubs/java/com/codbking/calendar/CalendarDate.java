// Stand-in for codbking calendar: one day cell of the month grid.
package com.codbking.calendar;

public class CalendarDate {

    public int year;
    /** 1-based. */
    public int month;
    public int day;
    /** Calendar.DAY_OF_WEEK: 1 is Sunday. */
    public int week;
    /** -1: day of the previous month, 0: of this month, 1: of the next month. */
    public int monthFlag;
    /** Lunar month and day names, e.g. "正月" and "初一". */
    public String chinaMonth;
    public String chinaDay;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
