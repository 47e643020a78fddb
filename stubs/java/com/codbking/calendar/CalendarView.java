// Stand-in for codbking calendar: a month grid of 7 columns whose cells come from a CaledarAdapter.
// A tap selects a cell; today's cell reports when it gains or loses the selection.
package com.codbking.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends ViewGroup {

    private static final int COLUMNS = 7;

    private CaledarAdapter adapter;
    private final List<CalendarDate> data = new ArrayList<>();
    private OnCalendarSelectedListener onCalendarSelectedListener;
    private OnTodaySelectStatusChangedListener onTodaySelectStatusChangedListener;
    private int selectedPosition = -1;
    private int todayPosition = -1;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CaledarAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows the days (7 a row). isToday: the days hold today, whose cell starts selected.
     * showOtherMonth: whether days of the previous and next month (monthFlag != 0) are shown.
     */
    public void setData(List<CalendarDate> dates, boolean isToday, boolean showOtherMonth) {
        data.clear();
        data.addAll(dates);
        selectedPosition = -1;
        todayPosition = -1;
        int[] today = CalendarUtils.getYMD(Calendar.getInstance().getTime());
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            CalendarDate date = data.get(i);
            View convertView = i < old.size() ? old.get(i) : null;
            View cell = adapter.getView(convertView, this, date);
            cell.setSelected(false);
            boolean hidden = date.monthFlag != 0 && !showOtherMonth;
            cell.setVisibility(hidden ? INVISIBLE : VISIBLE);
            final int position = i;
            cell.setOnClickListener(hidden ? null : v -> select(position));
            cell.setClickable(!hidden);
            addView(cell);
            if (isToday && date.monthFlag == 0 && date.year == today[0] && date.month == today[1] && date.day == today[2]) {
                todayPosition = i;
            }
        }
        if (todayPosition >= 0) {
            getChildAt(todayPosition).setSelected(true);
            selectedPosition = todayPosition;
            if (onTodaySelectStatusChangedListener != null) {
                onTodaySelectStatusChangedListener.onStatusChanged(getChildAt(todayPosition), true);
            }
        }
        requestLayout();
    }

    private void select(int position) {
        int previous = selectedPosition;
        if (previous >= 0 && previous != position) {
            getChildAt(previous).setSelected(false);
            if (previous == todayPosition && onTodaySelectStatusChangedListener != null) {
                onTodaySelectStatusChangedListener.onStatusChanged(getChildAt(previous), false);
            }
        }
        View view = getChildAt(position);
        view.setSelected(true);
        selectedPosition = position;
        if (position == todayPosition && previous != position && onTodaySelectStatusChangedListener != null) {
            onTodaySelectStatusChangedListener.onStatusChanged(view, true);
        }
        if (onCalendarSelectedListener != null) {
            onCalendarSelectedListener.onCalendarSelected(view, position, data.get(position));
        }
    }

    public void setOnCalendarSelectedListener(OnCalendarSelectedListener listener) {
        this.onCalendarSelectedListener = listener;
    }

    public void setOnTodaySelectStatusChangedListener(OnTodaySelectStatusChangedListener listener) {
        this.onTodaySelectStatusChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / COLUMNS;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), heightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, resolveSize(rows * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / COLUMNS;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            rowHeight = Math.max(rowHeight, getChildAt(i).getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % COLUMNS) * cellWidth;
            int top = (i / COLUMNS) * rowHeight;
            child.layout(left, top, left + cellWidth, top + rowHeight);
        }
    }

    public interface OnCalendarSelectedListener {
        void onCalendarSelected(View view, int position, CalendarDate date);
    }

    public interface OnTodaySelectStatusChangedListener {
        void onStatusChanged(View view, boolean selected);
    }
}
