// Stand-in for XUI (com.xuexiang.xui): which columns a time picker shows, as
// {year, month, day, hour, minute, second}. DATE is year, month and day.
package com.xuexiang.xui.widget.picker.widget.configure;

public enum TimePickerType {
    DATE(new boolean[]{true, true, true, false, false, false});

    private final boolean[] mType;

    TimePickerType(boolean[] type) {
        mType = type;
    }

    public boolean[] getType() {
        return mType.clone();
    }
}
