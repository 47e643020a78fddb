/*
 * Holds a day label and an int time type, both fixed at construction, plus a child count that can
 * change later.
 */
package com.garrario.module_shop.entity.footprint;

public class DaySectionBean {

    private final int timeType;
    private final String day;
    private int childSize;

    public int getChildSize() {
        return childSize;
    }

    public String getDay() {
        return day;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setChildSize(int childSize) {
        this.childSize = childSize;
    }

    /**
     * This constructor leaves childSize at 0 until setChildSize is called.
     */
    public DaySectionBean(int timeType, String day) {
        this.timeType = timeType;
        this.day = day;
    }

    public DaySectionBean(int timeType, String day, int childSize) {
        this.timeType = timeType;
        this.day = day;
        this.childSize = childSize;
    }

}
