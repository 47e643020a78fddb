/*
 * Closes the feedback screen's loading dialog each time its observed string changes, whatever the
 * value, null included; nothing else on the screen is touched.
 */
package app.me.callback;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.garrario.module_me.activity.AdviceFeedbackActivity;

public final class FeedbackLoadingObserver implements Observer<String> {

    public final AdviceFeedbackActivity activity;

    public FeedbackLoadingObserver(AdviceFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override public final void onChanged(@Nullable String data) {
        activity.dismissLoadingDialog();
    }
}
