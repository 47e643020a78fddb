/*
 * Formats a date picked in a time picker into the bound TextView as text.
 */
package app.publish.callback;

import android.view.View;
import android.widget.TextView;

import app.common.DateFormats;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Date;

public final class TimeSelectedListener implements OnTimeSelectListener {
    public final TextView textView;

    public TimeSelectedListener (TextView textView) {
        this.textView = textView;
    }

    @Override
    final public void onTimeSelected(Date date, View view) {
        // The pattern produces a 24-hour time with minutes and no seconds. The view argument is
        // not used.
        this.textView.setText(DateFormats.getFormat("yyyy-MM-dd HH:mm").format(date));
    }
}
