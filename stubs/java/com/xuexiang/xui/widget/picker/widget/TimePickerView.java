// Stand-in for XUI (com.xuexiang.xui): a dialog with an android DatePicker (when the type has any of
// year, month, day) and a 24-hour TimePicker (when it has hour or minute), limited to the range the
// builder set. Confirming passes the chosen moment to the listener.
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder mBuilder;
    private final LinearLayout mContent;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private AlertDialog mDialog;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        boolean[] type = builder.type;
        mContent = new LinearLayout(builder.context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mDatePicker = new DatePicker(builder.context);
        mTimePicker = new TimePicker(builder.context);
        mTimePicker.setIs24HourView(true);
        if (builder.startDate != null) {
            mDatePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            mDatePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        if (type[0] || type[1] || type[2]) {
            mContent.addView(mDatePicker);
        }
        if (type[3] || type[4]) {
            mContent.addView(mTimePicker);
        }
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        mTimePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(date.get(Calendar.MINUTE));
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mBuilder.context)
                    .setTitle(mBuilder.titleText)
                    .setView(mContent)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm())
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mBuilder.type[3] ? mTimePicker.getHour() : 0, mBuilder.type[4] ? mTimePicker.getMinute() : 0, 0);
        if (mBuilder.listener != null) {
            mBuilder.listener.onTimeSelected(calendar.getTime(), mContent);
        }
    }
}
