package app.me.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrario.module_me.activity.AdviceFeedbackActivity;

/**
 * Shows how many characters of the 500 allowed the feedback text holds.
 */
public final class FeedbackTextWatcher implements TextWatcher {

    public final AdviceFeedbackActivity activity;

    public FeedbackTextWatcher(AdviceFeedbackActivity activity) {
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
        activity.textNumView.setText(s.toString().trim().length() + "/500");
    }
}
