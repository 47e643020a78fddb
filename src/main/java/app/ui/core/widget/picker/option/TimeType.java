package app.ui.core.widget.picker.option;

/**
 * Which columns a time picker shows. value has one flag per column, in the order year, month,
 * day, hour, minute, second.
 */
public enum TimeType {
    /**
     * A date with its time to the minute.
     */
    DATE(new boolean[]{true, true, true, true, true, false});

    public final boolean[] value;

    TimeType(boolean[] value) {
        this.value = value;
    }
}
