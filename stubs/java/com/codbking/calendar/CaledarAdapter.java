// Stand-in for codbking calendar: makes the view of one day cell (convertView is a view to reuse,
// or null).
package com.codbking.calendar;

import android.view.View;
import android.view.ViewGroup;

public interface CaledarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarDate date);
}
