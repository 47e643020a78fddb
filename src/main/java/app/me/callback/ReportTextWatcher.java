package app.me.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrario.module_me.activity.ReportPersonActivity;

/**
 * Shows how many characters of the 200 allowed the report text holds.
 */
public final class ReportTextWatcher implements TextWatcher {

    public final ReportPersonActivity activity;

    public ReportTextWatcher(ReportPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the trimmed length, so surrounding spaces do not show in it.
        activity.countView.setText(s.toString().trim().length() + "/200");
    }
}
